package com.britedor.download.activity;

final class NotifyAdapterRunnable5 implements Runnable {
	final DownloadStatusListener owner;

	NotifyAdapterRunnable5(
			DownloadStatusListener downloadStatusListener) {
		this.owner = downloadStatusListener;
	}

	@Override
	public final void run() {
		this.owner.activity.downloadingAdapter.notifyDataSetChanged();
	}
}
