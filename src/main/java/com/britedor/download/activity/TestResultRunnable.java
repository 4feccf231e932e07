package com.britedor.download.activity;

import com.britedor.c.ToastUtils;

/**
 * Shows on the UI thread where a test download was saved.
 */
final class TestResultRunnable implements Runnable {
	final TestStatusCallback owner;
	private final String result;

	TestResultRunnable(TestStatusCallback owner, String result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		ToastUtils.show(owner.activity, result);
	}
}
