/*
 * Opens LifeIndexDetailActivity for the tapped life-index grid cell and then logs an analytics
 * event. It passes the chosen item, the header's update-time text and the full seven-day forecast
 * list.
 */
package com.britedor.weather.activity.weather;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.britedor.weather.c.LivingIndex;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

final class LifeIndexClickListener implements AdapterView.OnItemClickListener {
    final WeatherCardView owner;

    LifeIndexClickListener(WeatherCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LivingIndex livingIndex = (LivingIndex) owner.lifeIndexAdapter.getItem(position);
        String updateTimeStr = owner.updateTimeText.getText().toString();
        Intent intent = new Intent();
        intent.setClass(owner.getContext(), LifeIndexDetailActivity.class);
        // Needed because the view's context does not have to be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("WeatherIndexBean", livingIndex);
        // Passes the displayed text, including its suffix, rather than the raw time. The extra
        // keys must match what the detail screen reads.
        intent.putExtra("updataTimeStr", updateTimeStr);
        intent.putExtra("SevenDayWeatherBeanList", (Serializable) owner.forecastAdapter.getItems());
        owner.getContext().startActivity(intent);
        MobclickAgent.onEvent(owner.getContext(), "10000107");
    }
}
