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
        Intent mIntent = new Intent();
        mIntent.setClass(owner.getContext(), LifeIndexDetailActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("WeatherIndexBean", livingIndex);
        mIntent.putExtra("updataTimeStr", updateTimeStr);
        mIntent.putExtra("SevenDayWeatherBeanList", (Serializable) owner.forecastAdapter.getItems());
        owner.getContext().startActivity(mIntent);
        MobclickAgent.onEvent(owner.getContext(), "10000107");
    }
}
