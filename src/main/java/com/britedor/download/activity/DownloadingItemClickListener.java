/*
 * Handles taps in the downloading list, using the edit bar's visibility as the edit-mode flag.
 */
package com.britedor.download.activity;

import android.view.View;
import android.widget.AdapterView;

import com.britedor.download.BitmapProducer;
import com.britedor.download.DownloadManager2;
import com.britedor.download.DownloadStatus;

/**
 * A tap on a downloading row: in edit mode it selects the row, else a failed download starts again.
 */
final class DownloadingItemClickListener implements AdapterView.OnItemClickListener {
	final DownloadListActivity activity;

	DownloadingItemClickListener(DownloadListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes downloadingList directly, so that list must be the one behind
		// downloadingAdapter.
		final BitmapProducer item = (BitmapProducer) this.activity.downloadingList.get(position);
		if (this.activity.editBar.getVisibility() == View.VISIBLE) {
			item.selected = !item.selected;
			// Redraws the rows so the check box shows the new state.
			this.activity.downloadingAdapter.notifyDataSetChanged();
		} else if (item.getStatus() == DownloadStatus.FAILED) {
			// Taps on WAITING, DOWNLOADING and CANCELLED rows do nothing.
			DownloadManager2.getInstance(this.activity).startDownload(item);
		}
	}
}
