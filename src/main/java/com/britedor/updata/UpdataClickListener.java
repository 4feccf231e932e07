/*
 * Handles the update button: when the info carries a URL, an apk already in the britedor/download
 * folder on external storage is opened with the package installer, otherwise that URL is
 * downloaded through DownloadManager2 with an UpdataDownloadCallback. The prompt activity then
 * closes.
 */
package com.britedor.updata;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.britedor.c.ToastUtils;
import com.britedor.download.BitmapProducer;
import com.britedor.download.DownloadManager2;

import java.io.File;

final class UpdataClickListener implements View.OnClickListener {
	final UpdataActivity activity;
	UpdataClickListener(UpdataActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if (this.activity.info != null) {
			if (!TextUtils.isEmpty(this.activity.info.url)) {
				// Install the apk if it was already downloaded, otherwise start downloading it
				final File file = new File(Environment.getExternalStorageDirectory().getPath() + "/britedor/download/" + this.activity.getPackageName() + this.activity.info.fileSuffix + ".apk");
				// The file name is the package name, then fileSuffix, then .apk, so package app
				// with suffix _2 looks for app_2.apk, the same name the download below is given.
				if (file.exists()) {
					final Intent intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
					this.activity.startActivity(intent);
				} else {
					ToastUtils.show(this.activity, "正在加载最新版本,请稍后!");
					final BitmapProducer producer = new BitmapProducer(this.activity.info.url, null, this.activity.getPackageName() + this.activity.info.fileSuffix + ".apk",this.activity.getPackageName(), null);
					// The callback is registered before startDownload, so it is in place when the
					// download completes.
					DownloadManager2.getInstance(this.activity).addCallback(producer, new UpdataDownloadCallback(this.activity));
					DownloadManager2.getInstance(this.activity).startDownload(producer);
				}
			}
			// An empty URL also reaches this line, so the button then only closes the prompt; a
			// null info leaves the activity open.
			this.activity.finish();
		}
	}
}
