/*
 * Refreshes the downloading list adapter of a status listener, wrapped as a Runnable so it can be
 * posted to the UI thread.
 */
package com.britedor.download.activity;

final class NotifyAdapterRunnable implements Runnable {
	final DownloadStatusListener owner;
	NotifyAdapterRunnable(
			DownloadStatusListener downloadStatusListener) {
		this.owner = downloadStatusListener;
	}
	@Override
	public final void run() {
		this.owner.activity.downloadingAdapter.notifyDataSetChanged();
	}
}
