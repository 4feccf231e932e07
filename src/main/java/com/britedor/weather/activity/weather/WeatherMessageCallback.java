/*
 * Handles the card's delayed messages. Message 110 checks whether the card still shows placeholder
 * data and, if so, requests a refresh and reschedules itself.
 */
package com.britedor.weather.activity.weather;

import android.os.Handler;
import android.os.Message;

final class WeatherMessageCallback implements Handler.Callback {
    final WeatherCardView owner;

    WeatherMessageCallback(WeatherCardView owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 110:
                String tag = (String) owner.iconContainer.getTag();
                // The tag is set by showWeatherIcons. Once a real temperature replaces "?", the
                // check ends and no further refresh is requested.
                if (tag.equals("?")) {
                    WeatherUpdater.refreshCity(owner.getContext(), owner.cityId);// 请求刷新该城市天气
                    owner.handler.sendEmptyMessageDelayed(110, 4000);// 4秒钟后再检查一次
                }
                break;
            default:
                break;
        }
        return false;
    }
}
