/*
 * Chrome client holding its BrowserWebView; it ignores every page-load progress report it
 * receives.
 */
package com.britedor.weather.activity.browser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BrowserChromeClient extends WebChromeClient {
	final BrowserWebView webView;

	BrowserChromeClient(BrowserWebView webView) {
		this.webView = webView;
	}

	public final void onProgressChanged(WebView view, int newProgress) {
	}
}
