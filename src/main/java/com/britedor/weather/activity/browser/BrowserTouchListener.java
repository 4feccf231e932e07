/*
 * Touch listener holding its BrowserWebView; it returns false for every event, so the view's own
 * touch handling still runs.
 */
package com.britedor.weather.activity.browser;

import android.view.MotionEvent;
import android.view.View;

final class BrowserTouchListener implements View.OnTouchListener {
	final BrowserWebView webView;

	BrowserTouchListener(BrowserWebView webView) {
		this.webView = webView;
	}

	public final boolean onTouch(View v, MotionEvent e) {
		return false;
	}
}
