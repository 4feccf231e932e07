/*
 * Touch listener for the calendar web view that consumes nothing: returning false lets every touch
 * go on to the view's own handling.
 */
package com.britedor.weather.activity.calendar;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener implements android.view.View.OnTouchListener {

    final CalendarWebView owner;

    NoOpTouchListener(CalendarWebView webView) {
    	super();
        owner = webView;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
