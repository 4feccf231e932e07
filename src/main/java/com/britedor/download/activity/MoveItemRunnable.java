/*
 * UI-thread step for a status listener: refreshes the downloading list, then moves the listener's
 * item from the downloading adapter into the downloaded adapter.
 */
package com.britedor.download.activity;

final class MoveItemRunnable implements Runnable {
	final DownloadStatusListener owner;
	MoveItemRunnable(
		DownloadStatusListener downloadStatusListener) {
		this.owner = downloadStatusListener;
	}
	@Override
	public final void run() {
		this.owner.activity.downloadingAdapter.notifyDataSetChanged();
		this.owner.activity.downloadedAdapter.add(this.owner.item);
		this.owner.activity.downloadingAdapter.remove(this.owner.item);
	}
}
