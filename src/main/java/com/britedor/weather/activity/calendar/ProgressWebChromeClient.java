/*
 * Chrome client for the calendar web view whose progress callback is empty, so load progress
 * arrives but is not shown anywhere.
 */
package com.britedor.weather.activity.calendar;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressWebChromeClient extends WebChromeClient {

    final CalendarWebView owner;

    ProgressWebChromeClient(CalendarWebView webView) {
    	super();
        owner = webView;
    }

    public final void onProgressChanged(WebView view, int newProgress) {
    }

}
