/*
 * Download callback for the test activity that switches to the UI thread on completion and hands
 * the output path to a TestResultRunnable.
 */
package com.britedor.download.activity;

import com.britedor.download.DownloadCallback;

final class TestStatusCallback extends DownloadCallback {
	final DownloadTestActivity activity;
	TestStatusCallback(DownloadTestActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onComplete(String outputFile) {
		this.activity.runOnUiThread(new TestResultRunnable(this, outputFile));
	}
}
