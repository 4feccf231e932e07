package com.britedor.download.activity;

final class NotifyAdapterRunnable2 implements Runnable {
	final DownloadStatusListener owner;
	NotifyAdapterRunnable2(
			DownloadStatusListener downloadStatusListener) {
		this.owner = downloadStatusListener;
	}
	@Override
	public final void run() {
		this.owner.activity.downloadingAdapter.notifyDataSetChanged();
	}
}
