package com.britedor.download.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.britedor.b.ResourceIds;
import com.britedor.c.ToastUtils;
import com.britedor.download.BitmapProducer;
import com.britedor.download.DownloadManager;
import com.britedor.download.DownloadManager2;
import com.britedor.weather.R;

/**
 * Tries the download library: downloads the url typed in, and opens the download list on either tab.
 */
public class DownloadTestActivity extends Activity implements View.OnClickListener {

	private EditText urlText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.downloadTestLayout);
		urlText = (EditText) findViewById(R.id.download_url_text);
		findViewById(R.id.download_add1).setOnClickListener(this);
		findViewById(R.id.download_list).setOnClickListener(this);
		findViewById(R.id.downloaded_list).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.download_add1) {
			final String url = urlText.getText().toString().trim();
			final String name = Uri.parse(url).getLastPathSegment();
			if (TextUtils.isEmpty(name)) {
				ToastUtils.show(this, getString(R.string.download_invalid_url));
				return;
			}
			final BitmapProducer task = new BitmapProducer(url, null, name, name, null);
			DownloadManager2.getInstance(this).addCallback(task, new DownloadManager(this, task));
			DownloadManager2.getInstance(this).addCallback(task, new TestStatusCallback(this));
			DownloadManager2.getInstance(this).startDownload(task);
			ToastUtils.show(this, getString(R.string.download_task_added));
		} else {
			startActivity(new Intent(this, DownloadListActivity.class).putExtra("isDownloaded", v.getId() == R.id.downloaded_list));
		}
	}
}
