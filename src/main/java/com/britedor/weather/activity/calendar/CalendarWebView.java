/*
 * Sets up the calendar WebView by handing this view to its page, progress and touch helpers;
 * JavaScript stays off, the WebView default.
 */
package com.britedor.weather.activity.calendar;

import android.content.Context;
import android.webkit.WebView;

/**
 * The calendar tab's web area: its links go through CalendarWebViewClient.
 */
final class CalendarWebView extends WebView {

	CalendarWebView(Context context) {
		super(context);
		setWebViewClient(new CalendarWebViewClient(this));
		setWebChromeClient(new ProgressWebChromeClient(this));
		setOnTouchListener(new NoOpTouchListener(this));
	}
}
