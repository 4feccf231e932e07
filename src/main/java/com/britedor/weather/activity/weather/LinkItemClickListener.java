/*
 * Opens the link for the tapped grid cell through WeatherCardView.openUrl and logs an analytics
 * event.
 */
package com.britedor.weather.activity.weather;

import android.view.View;
import android.widget.AdapterView;

import com.britedor.weather.c.CityInfo;
import com.umeng.analytics.MobclickAgent;

final class LinkItemClickListener implements AdapterView.OnItemClickListener {
    final WeatherCardView owner;

    LinkItemClickListener(WeatherCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions line up because showWeather gives linkAdapter the same trimmed linkList.
        CityInfo linkItem = (CityInfo) owner.linkList.get(position);
        WeatherCardView.openUrl(owner.getContext(), linkItem.code);
        MobclickAgent.onEvent(owner.getContext(), "10000108");
    }
}
