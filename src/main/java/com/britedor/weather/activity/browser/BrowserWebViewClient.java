/*
 * Web view client that returns false for every URL, so the WebView itself loads each followed link
 * in place.
 */
package com.britedor.weather.activity.browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BrowserWebViewClient extends WebViewClient {
	final BrowserWebView webView;

	BrowserWebViewClient(BrowserWebView webView) {
		this.webView = webView;
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}
}
