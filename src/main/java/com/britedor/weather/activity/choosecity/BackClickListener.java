/*
 * Click handler that finishes the choose-city screen when the back button is pressed.
 */
package com.britedor.weather.activity.choosecity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final ChooseCityActivity owner;

    BackClickListener(ChooseCityActivity chooseCityActivity) {
        owner = chooseCityActivity;
    }
    public final void onClick(View view) {
        owner.finish();
    }
}
