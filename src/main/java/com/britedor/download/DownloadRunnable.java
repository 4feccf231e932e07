/*
 * Wraps one task for the executor: run hands the task back to DownloadManager2.download on the
 * pool thread.
 */
package com.britedor.download;

/**
 * Runs one task's download on the library's executor.
 */
final class DownloadRunnable implements Runnable {

	final DownloadManager2 owner;
	private final BitmapProducer task;

	DownloadRunnable(DownloadManager2 owner, BitmapProducer task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void run() {
		owner.download(task);
	}

}
