/*
 * Shows a web page in a full-size BrowserWebView. The URL comes from the url intent extra, the
 * back key walks web history before leaving, and the close button finishes immediately. Without a
 * network it shows an error toast and closes.
 */
package com.britedor.weather.activity.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.britedor.weather.R;
import com.britedor.weather.analytics.HiActivity;
import com.britedor.weather.d.ApiUrls;
import com.britedor.weather.e.PhoneNetworkUtil;
import com.britedor.weather.e.ToastUtil;

public class SimpleBrowserActivity extends HiActivity {
	private LinearLayout webContainer;
	private BrowserWebView webView;
	
	private ImageView backButton;
	
	/**
	 * Default page, replaced in onCreate by the url extra whenever an intent is present.
	 */
	private String url = ApiUrls.primaryUrl;

	public void onBackPressed() {
		if (this.webView.canGoBack()) {
			this.webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browserlayout);
		webContainer = (LinearLayout) findViewById(R.id.main);
		backButton = (ImageView) findViewById(R.id.backButton);
		Intent intent = this.getIntent();
		if (intent != null) {
			url = intent.getStringExtra("url");
		}
		webView = new BrowserWebView(this, this);
		this.webContainer.addView(this.webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.webView.loadUrl(url);
		backButton.setOnClickListener(new BrowserCloseListener(this));
		// The page load has already started by this point; with no network the activity reports
		// the error and finishes.
		if (!PhoneNetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.showToast(this, "网络链接错误,请检查网络!");
			finish();
		}
	}

}
