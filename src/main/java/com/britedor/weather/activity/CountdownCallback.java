/*
 * Runs the splash countdown on the main activity's handler: each message with what 0 lowers the
 * shared countdown and reschedules itself a second later until the count reaches zero.
 */
package com.britedor.weather.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class CountdownCallback implements Handler.Callback {
	final WeatherMainActivity activity;

	CountdownCallback(WeatherMainActivity activity) {
		this.activity = activity;
	}

	// One splash countdown tick per second; hides the splash when it reaches zero
	public final boolean handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.countdown -= 1;
			if (this.activity.countdown == 0) {
				this.activity.splashLayout.setVisibility(View.GONE);
			} else {
				this.activity.handler.sendEmptyMessageDelayed(0, 1000L);
			}
			// The label is set after the zero check, so the last tick writes 0 as the splash
			// hides.
			this.activity.countdownText.setText(new StringBuilder(String.valueOf(this.activity.countdown)).append("秒").toString());
		}
		return false;
	}
}
