/*
 * Adds a download from the typed url or opens DownloadListActivity, choosing by the clicked view's
 * id.
 */
package com.britedor.download.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.britedor.c.ToastUtils;
import com.britedor.download.BitmapProducer;
import com.britedor.download.DownloadManager;
import com.britedor.download.DownloadManager2;
import com.britedor.weather.R;

/**
 * Buttons of the download test screen: downloads the url typed in, or opens the download list on
 * either tab.
 */
final class DownloadTestClickListener implements View.OnClickListener {
	final DownloadTestActivity activity;

	DownloadTestClickListener(DownloadTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.download_add1) {
			final String url = activity.urlText.getText().toString().trim();
			final String name = Uri.parse(url).getLastPathSegment();
			if (TextUtils.isEmpty(name)) {
				ToastUtils.show(activity, activity.getString(R.string.download_invalid_url));
				return;
			}
			// A null save path selects the default download folder, and a null image url means the
			// notification loads no icon.
			final BitmapProducer task = new BitmapProducer(url, null, name, name, null);
			// Both callbacks are added before startDownload, so both receive onStart.
			DownloadManager2.getInstance(activity).addCallback(task, new DownloadManager(activity, task));
			DownloadManager2.getInstance(activity).addCallback(task, new TestStatusCallback(activity));
			DownloadManager2.getInstance(activity).startDownload(task);
			ToastUtils.show(activity, activity.getString(R.string.download_task_added));
		} else {
			// isDownloaded is true only for the downloaded_list button.
			activity.startActivity(new Intent(activity, DownloadListActivity.class).putExtra("isDownloaded", v.getId() == R.id.downloaded_list));
		}
	}
}
