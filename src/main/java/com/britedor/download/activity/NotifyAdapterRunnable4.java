package com.britedor.download.activity;

final class NotifyAdapterRunnable4 implements Runnable {
	final DownloadStatusListener owner;

	NotifyAdapterRunnable4(
			DownloadStatusListener downloadStatusListener) {
		this.owner = downloadStatusListener;
	}

	@Override
	public final void run() {
		this.owner.activity.downloadingAdapter.notifyDataSetChanged();
	}
}
