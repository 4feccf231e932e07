/*
 * Download callback for the update flow that moves to the UI thread on completion and passes the
 * saved file path to an UpdataResultRunnable.
 */
package com.britedor.updata;

import com.britedor.download.DownloadCallback;

final class UpdataDownloadCallback extends DownloadCallback {
	final UpdataActivity activity;
	UpdataDownloadCallback(UpdataActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onComplete(String filePath) {
		this.activity.runOnUiThread(new UpdataResultRunnable(this, filePath));
	}
}
