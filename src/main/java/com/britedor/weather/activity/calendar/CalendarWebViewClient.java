/*
 * Keeps link handling inside the calendar web view until the first page has finished loading, and
 * also for the start address and the current page's address. Any other URL opens
 * SimpleBrowserActivity with the URL in the "url" extra, logs an analytics event and is kept out
 * of the web view.
 */
package com.britedor.weather.activity.calendar;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.britedor.weather.activity.browser.SimpleBrowserActivity;
import com.britedor.weather.d.ApiUrls;
import com.umeng.analytics.MobclickAgent;

final class CalendarWebViewClient extends WebViewClient {
    final CalendarWebView owner;
    /**
     * True from construction until the first onPageFinished, and while true every load stays in
     * the web view.
     */
    private boolean pageLoading;
    private String currentUrl;

    CalendarWebViewClient(CalendarWebView webView) {
    	 super();
         currentUrl = ApiUrls.secondaryUrl;
         pageLoading = true;
         owner = webView;
    }

    public final void onPageFinished(WebView view, String url) {
        currentUrl = url;
        pageLoading = false;
        super.onPageFinished(view, url);
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent;
        if(!url.equals(ApiUrls.secondaryUrl) && !url.equals(currentUrl) && !pageLoading) {
            intent = new Intent(owner.getContext(), SimpleBrowserActivity.class);
            intent.putExtra("url", url);
            // NEW_TASK is set because the activity is started through the view's context, which
            // need not be an activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.getContext().startActivity(intent);
            MobclickAgent.onEvent(owner.getContext(), "10000202");
            return true;
        } else {
            return false;
        }
    }
}
