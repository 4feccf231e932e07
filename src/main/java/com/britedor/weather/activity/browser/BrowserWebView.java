/*
 * Sets up the browser's WebView with JavaScript on and hands this view to its page, chrome and
 * touch helpers. The helpers can reach the activity through the package-private activity field.
 */
package com.britedor.weather.activity.browser;

import android.content.Context;
import android.webkit.WebView;

/**
 * The in-app browser's page: links stay inside it through BrowserWebViewClient.
 */
final class BrowserWebView extends WebView {
	final SimpleBrowserActivity activity;

	BrowserWebView(Context context, SimpleBrowserActivity activity) {
		super(context);
		this.activity = activity;
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new BrowserWebViewClient(this));
		setWebChromeClient(new BrowserChromeClient(this));
		setOnTouchListener(new BrowserTouchListener(this));
	}
}
