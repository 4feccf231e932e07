package com.britedor.weather.activity.calendar;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressWebChromeClient extends WebChromeClient {

    final CalendarWebView owner;

    ProgressWebChromeClient(CalendarWebView calendarwebview) {
    	super();
        owner = calendarwebview;
    }

    /**
     * Progress updates are received and ignored.
     */
    public final void onProgressChanged(WebView webview, int i) {
    }

}
