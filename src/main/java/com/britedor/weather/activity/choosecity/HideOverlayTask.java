/*
 * Hides the activity's overlayText; INVISIBLE keeps the view's layout space, unlike GONE.
 */
package com.britedor.weather.activity.choosecity;

import android.view.View;

/**
 * Hides the floating section letter; posted 1 s after the last scroll or letter tap.
 */
final class HideOverlayTask implements Runnable {

    final ChooseCityActivity owner;

    HideOverlayTask(ChooseCityActivity chooseCityActivity) {
        owner = chooseCityActivity;
    }

    public final void run() {
        owner.overlayText.setVisibility(View.INVISIBLE);
    }
}
