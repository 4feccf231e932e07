/*
 * Click handler for the tab's city button: it opens the city manager screen, closes the current
 * activity and records an analytics event.
 */
package com.britedor.weather.viewpage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.britedor.weather.activity.citymanger.WeacherCityMangerActivity;
import com.umeng.analytics.MobclickAgent;

final class CityManagerClickListener implements View.OnClickListener {
    final ViewPagerTab tab;

    CityManagerClickListener(final ViewPagerTab tab) {
        super();
        this.tab = tab;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent();
        intent.setClass(tab.getContext(), WeacherCityMangerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The tab's context must be an Activity, or the cast on the next line fails. The context
        // stays usable for the analytics call after finish.
        tab.getContext().startActivity(intent);
        ((Activity) tab.getContext()).finish();
        MobclickAgent.onEvent(tab.getContext(), "10000104");

    }

}
