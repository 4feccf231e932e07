/*
 * Builds a view intent for the downloaded file with the apk MIME type, so the system package
 * installer handles it.
 */
package com.britedor.updata;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * The update apk is downloaded: opens the installer on it (UI thread).
 */
final class UpdataResultRunnable implements Runnable {
	final UpdataDownloadCallback callback;
	private final String filePath;

	UpdataResultRunnable(UpdataDownloadCallback callback, String filePath) {
		this.callback = callback;
		this.filePath = filePath;
	}

	@Override
	public final void run() {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK starts the installer in a task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
		this.callback.activity.startActivity(intent);
	}
}
