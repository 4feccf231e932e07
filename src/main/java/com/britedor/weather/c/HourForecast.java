/*
 * Serializable record of one hourly entry, filled by WeatherInfo.fromJson from each HourWeather
 * item.
 */
package com.britedor.weather.c;

import java.io.Serializable;

/**
 * 每时天气预报
 */
public final class HourForecast implements Serializable {
	public int hour; // 时间
	public String temperature; // 各时段气温
	public int weatherType; // 各时段天气现象
}
