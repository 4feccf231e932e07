/*
 * Bridges download callbacks, which arrive on the worker thread, to the activity's UI thread.
 * Every event posts a runnable with runOnUiThread instead of touching views directly. Completion
 * posts MoveItemRunnable, and every other event posts NotifyAdapterRunnable. Each runnable is
 * given this listener, and through it the activity and the item.
 */
package com.britedor.download.activity;

import com.britedor.download.BitmapProducer;
import com.britedor.download.DownloadCallback;

/**
 * Keeps a row of the downloading list live; on completion the row moves to the downloaded list.
 */
final class DownloadStatusListener extends DownloadCallback {
	final DownloadListActivity activity;
	final BitmapProducer item;

	DownloadStatusListener(DownloadListActivity activity, BitmapProducer item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onStart() {
		activity.runOnUiThread(new NotifyAdapterRunnable(this));
	}

	@Override
	public void onProgress(long total, long receivedCount, int progress) {
		activity.runOnUiThread(new NotifyAdapterRunnable(this));
	}

	@Override
	public void onComplete(String outputFile) {
		activity.runOnUiThread(new MoveItemRunnable(this));
	}

	@Override
	public void onCancel() {
		activity.runOnUiThread(new NotifyAdapterRunnable(this));
	}

	@Override
	public void onError() {
		activity.runOnUiThread(new NotifyAdapterRunnable(this));
	}

	@Override
	public void onFinish() {
		activity.runOnUiThread(new NotifyAdapterRunnable(this));
	}
}
