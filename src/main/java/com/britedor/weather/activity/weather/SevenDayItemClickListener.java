/*
 * Opens ServenDayDetailActivity for a tapped day in the seven-day row and then logs an analytics
 * event. It passes the whole WeatherInfo, the tapped position and the raw update time.
 */
package com.britedor.weather.activity.weather;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

final class SevenDayItemClickListener implements AdapterView.OnItemClickListener {
    final WeatherCardView owner;

    SevenDayItemClickListener(WeatherCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without loaded weather the row shows placeholders, so taps are ignored and nothing is
        // logged.
        if (owner.cityWeather != null && owner.cityWeather.getWeatherInfo() != null) {
            Intent intent = new Intent();
            intent.setClass(owner.getContext(), ServenDayDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("WeatherBean", owner.cityWeather.getWeatherInfo());
            // The detail screen receives the index, not the day itself, and must look the day up
            // in WeatherBean.
            intent.putExtra("position", position);
            intent.putExtra("updatatime", owner.cityWeather.getTime());
            owner.getContext().startActivity(intent);
            MobclickAgent.onEvent(owner.getContext(), "10000102");
        }
    }
}
