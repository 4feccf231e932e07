package com.britedor.download.activity;

final class NotifyAdapterRunnable3 implements Runnable {
	final DownloadStatusListener owner;
	NotifyAdapterRunnable3(
			DownloadStatusListener downloadStatusListener) {
		this.owner = downloadStatusListener;
	}
	@Override
	public final void run() {
		this.owner.activity.downloadingAdapter.notifyDataSetChanged();
	}
}
