/*
 * Holds a received WeatherCache and, when run, shows it on the card that owns the receiver;
 * CityWeatherReceiver posts it to the card's handler.
 */
package com.britedor.weather.activity.weather;

import com.britedor.weather.c.WeatherCache;

final class UpdateWeatherRunnable implements Runnable {

	final CityWeatherReceiver receiver;
	private final WeatherCache weatherBean;

	UpdateWeatherRunnable( CityWeatherReceiver receiver, WeatherCache weatherBean) {
		this.receiver = receiver;
		this.weatherBean = weatherBean;
	}
	public final void run() {
		receiver.owner.showWeather(weatherBean);
	
	}
}
