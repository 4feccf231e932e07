package com.britedor.weather.updatamanager;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 升级包下载完成: opens the installer on the downloaded apk (UI thread).
 */
final class DownloadFinishTask implements Runnable {

	final DownloadListener listener;
	private final String path;

	DownloadFinishTask(DownloadListener listener, String path) {
		this.listener = listener;
		this.path = path;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		listener.activity.startActivity(intent);
	}
}
