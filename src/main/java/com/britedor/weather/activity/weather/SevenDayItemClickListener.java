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
        if (owner.cityWeather != null && owner.cityWeather.getWeatherInfo() != null) {
            Intent mIntent = new Intent();
            mIntent.setClass(owner.getContext(), ServenDayDetailActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.putExtra("WeatherBean", owner.cityWeather.getWeatherInfo());
            mIntent.putExtra("position", position);
            mIntent.putExtra("updatatime", owner.cityWeather.getTime());
            owner.getContext().startActivity(mIntent);
            MobclickAgent.onEvent(owner.getContext(), "10000102");
        }
    }
}
