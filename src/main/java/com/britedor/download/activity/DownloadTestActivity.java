/*
 * Test screen with a url field and three buttons, all sharing one DownloadTestClickListener that
 * tells them apart by view id.
 */
package com.britedor.download.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.britedor.b.ResourceIds;
import com.britedor.weather.R;

/**
 * Tries the download library: downloads the url typed in, and opens the download list on either tab.
 */
public class DownloadTestActivity extends Activity {

	/**
	 * Package-private so that the click listener can read the typed url.
	 */
	EditText urlText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.downloadTestLayout);
		urlText = (EditText) findViewById(R.id.download_url_text);
		View.OnClickListener listener = new DownloadTestClickListener(this);
		findViewById(R.id.download_add1).setOnClickListener(listener);
		findViewById(R.id.download_list).setOnClickListener(listener);
		findViewById(R.id.downloaded_list).setOnClickListener(listener);
	}
}
