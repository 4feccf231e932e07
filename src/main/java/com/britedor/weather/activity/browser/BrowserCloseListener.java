/*
 * Close button handler for the browser screen: finishes the activity at once, without stepping
 * back through web history.
 */
package com.britedor.weather.activity.browser;

import android.view.View;

final class BrowserCloseListener implements View.OnClickListener {
	final SimpleBrowserActivity activity;

	BrowserCloseListener(SimpleBrowserActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}
}
