/*
 * Long-press handler for the downloading list that puts the activity into edit mode. It swaps the
 * normal bar for the edit bar, stops pager swiping, shows the delete button and redraws both
 * adapters in edit mode.
 */
package com.britedor.download.activity;

import android.view.View;
import android.widget.AdapterView;

final class EnterEditModeListener implements AdapterView.OnItemLongClickListener{

	final DownloadListActivity activity;
	EnterEditModeListener(DownloadListActivity activity){
		this.activity = activity;
	}

	/**
	 * Returning true consumes the long press, so no item click follows it.
	 */
	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		activity.normalBar.setVisibility(View.GONE);
		activity.editBar.setVisibility(View.VISIBLE);
		activity.pager.setScrollable(false);
		activity.downloadedAdapter.setEditMode(true);
		activity.downloadingAdapter.setEditMode(true);
		activity.downloadedAdapter.notifyDataSetChanged();
		activity.downloadingAdapter.notifyDataSetChanged();
		activity.deleteButton.setVisibility(View.VISIBLE);
		return true;
	}

}
