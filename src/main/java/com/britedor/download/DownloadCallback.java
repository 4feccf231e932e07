package com.britedor.download;

/**
 * Lifecycle callbacks of one download. Progress carries the total, the received count and a
 * progress value. Callers extend it and override only the steps they act on.
 */
public abstract class DownloadCallback {

	public void onStart() {}

	public void onProgress(long total, long receivedCount, int progress) {}

	public void onComplete(String outputFile) {}

	public void onCancel() {}

	public void onError() {}

	public void onFinish() {}

}
