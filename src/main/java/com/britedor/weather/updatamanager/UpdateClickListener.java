/*
 * Handles the update button. It reads the download URL from the record's value and the version
 * from its key. If the APK for that version is already on external storage it opens the installer;
 * otherwise it starts the download. In both cases it then closes the update screen.
 */
package com.britedor.weather.updatamanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.britedor.download.BitmapProducer;
import com.britedor.download.DownloadManager2;
import com.britedor.weather.e.ToastUtil;

import java.io.File;

/**
 * 天气自动更新,动作监听
 */
final class UpdateClickListener implements View.OnClickListener {
	final WeatherUpdataActivity activity;

	UpdateClickListener(WeatherUpdataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Without a record the tap does nothing and the screen stays open.
		if (activity.updateBean != null) {

			// 下载地址
			String downloadUrl = activity.updateBean.value;

			// 版本号
			String versionName = activity.updateBean.key;
			// An empty URL skips both install and download but still reaches the finish call
			// below.
			if (!TextUtils.isEmpty(downloadUrl)) {

				// 是否应该直接安装
				File apkFile = new File(
						Environment.getExternalStorageDirectory().getPath()
								+ "/britedor/download/BinguoWeather" + versionName
								+ ".apk");
				// 文件已经存在，安装
				if (apkFile.exists()) {
					// Example: version "2.1" looks for britedor/download/BinguoWeather2.1.apk on
					// external storage; the download below is given the same file name,
					// BinguoWeather2.1.apk.
					Intent intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(apkFile),
							"application/vnd.android.package-archive");
					activity.startActivity(intent);

				} else {
					ToastUtil.showToast(activity, "正在加载最新缤果天气,请稍后!");
					BitmapProducer apkDownload = new BitmapProducer(downloadUrl, null,
							"BinguoWeather" + versionName + ".apk", "缤果天气",
							null);
					// The callback is registered against the same BitmapProducer before
					// startDownload is called.
					DownloadManager2.getInstance(activity).addCallback(apkDownload,
							new DownloadListener(activity));
					DownloadManager2.getInstance(activity).startDownload(apkDownload);
				}
			}
			this.activity.finish();
		}
	}
}
