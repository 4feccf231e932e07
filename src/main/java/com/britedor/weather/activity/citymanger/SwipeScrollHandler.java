/*
 * Animates a view's horizontal scroll from a start x to a target x in frames sent 30 ms apart. The
 * first message carries the view in obj and the start and target in arg1 and arg2. Later frames
 * are empty messages the handler sends itself, read while step is non-zero, and resetScroll
 * returns it to the idle state.
 */
package com.britedor.weather.activity.citymanger;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class SwipeScrollHandler extends Handler {

	final SwipeListView listView;
	View scrollView;
	int startX;
	int targetX;
	int step = 0;
	private boolean animating = false;

	SwipeScrollHandler( SwipeListView view) {
		listView = view;
	}
	private void resetScroll() {
		animating = false;
		step = 0;
	}
	public final void handleMessage( Message msg) {
		super.handleMessage(msg);
		boolean stop;
		// step is zero only when idle; a start message that arrives while animating is true is
		// dropped.
		if (step == 0) {
			if (animating)
				return;

			animating = true;
			scrollView = (View) msg.obj;

			startX = msg.arg1;
			targetX = msg.arg2;
			// each frame moves 30% of the total distance
			double stepDistance = (targetX - startX) * 30 * 1.0 / 100;
			// For example, start 0 and target 100 give step 30: frames scroll to 30, 60 and 90,
			// then 120 overshoots and is clamped to 100.
			step = (int) stepDistance;

			if (step < 0 && step >= 0) {
				step = -1;
			} else if (step > 0 && step <= 0) {
				step = 1;
			}

			// Distances under 10 pixels jump straight to the target with no animation.
			if (Math.abs(targetX - startX) < 10) {
				scrollView.scrollTo(targetX, 0);
				
				resetScroll();
				
				return;
			}

		}

		startX += step;

		stop = false;

		// Overshoot is checked in the direction of travel, and the final frame is clamped to
		// exactly the target.
		if (step > 0) {
			if (startX > targetX) {
				stop = true;
			}
		} else if (step < 0) {
			if (startX < targetX) {
				stop = true;
			}
		}

		if (stop) {
			startX = targetX;
		}

		scrollView.scrollTo(startX, 0);
		listView.invalidate();
		if (!stop) {
			sendEmptyMessageDelayed(0, 30L);
		} else {
			resetScroll();
		}

	}
}
