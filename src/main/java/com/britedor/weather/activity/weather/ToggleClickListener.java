/*
 * Expands or collapses the hourly forecast list, swapping the toggle arrow and the collapsed icon
 * to match, and logs an analytics event on every tap. The list's visibility is the only state
 * kept.
 */
package com.britedor.weather.activity.weather;

import android.view.View;

import com.britedor.weather.R;
import com.umeng.analytics.MobclickAgent;

final class ToggleClickListener implements View.OnClickListener {
    final WeatherCardView owner;

    ToggleClickListener(WeatherCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as collapsed, so a VISIBLE or INVISIBLE list is collapsed by the tap.
        if (owner.hourlyList.getVisibility() == View.GONE) {
            owner.hourlyList.setVisibility(View.VISIBLE);
            owner.toggleIcon.setImageResource(R.drawable.weather_icon_up);
            owner.collapsedIcon.setVisibility(View.GONE);
        } else {
            owner.hourlyList.setVisibility(View.GONE);
            owner.toggleIcon.setImageResource(R.drawable.weather_icon_down);
            owner.collapsedIcon.setVisibility(View.VISIBLE);
        }
        MobclickAgent.onEvent(owner.getContext(), "10000101");
    }
}
