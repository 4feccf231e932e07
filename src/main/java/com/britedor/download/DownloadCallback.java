package com.britedor.download;

/**
 * Lifecycle callbacks of one download. Progress carries the total, the received count and a
 * progress value.
 */
public interface DownloadCallback {

	void onStart();

	void onProgress(long total, long receivedCount, int progress);

	void onComplete(String outputFile);

	void onCancel();

	void onError();

	void onFinish();

}
