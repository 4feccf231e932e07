/*
 * Click handler that closes the ServenDayDetailActivity it was built with, by calling finish() on
 * any click.
 */
package com.britedor.weather.activity.weather;

import android.view.View;

final class ServenDayFinishListener implements View.OnClickListener {
	final ServenDayDetailActivity activity;

	ServenDayFinishListener(ServenDayDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
