/*
 * Toasts the saved file's path through the owning callback's activity; post it to the UI thread.
 */
package com.britedor.download.activity;

import com.britedor.c.ToastUtils;

/**
 * Shows on the UI thread where a test download was saved.
 */
final class TestResultRunnable implements Runnable {
	final TestStatusCallback owner;
	private final String outputFile;

	TestResultRunnable(TestStatusCallback owner, String outputFile) {
		this.owner = owner;
		this.outputFile = outputFile;
	}

	@Override
	public final void run() {
		ToastUtils.show(owner.activity, outputFile);
	}
}
