/*
 * Handles taps on rows of the downloaded list: in edit mode a tap toggles the row's selected flag,
 * otherwise the row's entry is passed to the activity's openFile.
 */
package com.britedor.download.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class DownloadItemClickListener implements AdapterView.OnItemClickListener {
	final DownloadListActivity activity;
	DownloadItemClickListener(DownloadListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.d("DownloadListActivity", "arg2" + position + " mDownloadedlist" + this.activity.downloadedList.size());
		// Edit mode is read from the edit bar's visibility, so no separate flag has to be kept in
		// step.
		if (this.activity.editBar.getVisibility() == View.VISIBLE) {
			this.activity.downloadedList.get(position).selected = !this.activity.downloadedList.get(position).selected;
			// The flag changed inside the backing list, so the adapter must be told to redraw the
			// checkmarks.
			this.activity.downloadedAdapter.notifyDataSetChanged();
		} else {
			this.activity.openFile(this.activity.downloadedList.get(position));
		}
	}
}
