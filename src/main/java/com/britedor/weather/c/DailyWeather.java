package com.britedor.weather.c;

import java.io.Serializable;

/**
 * 每日天气预报
 */
public final class DailyWeather implements Serializable {
	/**
	 * Filled in WeatherInfo.fromJson from one SevenDayWeather entry.
	 */
	public int daytimeWeatherType; // 白天天气现象
	public String daytimeWindPower; // 白天风力
	public String sunrise; // 日出时间
	public int nightWeatherType; // 夜间天气现象
	public String nightWindPower; // 夜间风力
	public String sunset; // 日落时间
	public String maxTemperature; // 最高气温
	public String minTemperature; // 最低气温
}
