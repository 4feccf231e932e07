/*
 * Parses one weather JSON document into a serializable WeatherInfo. fromJson first reads the
 * current-condition values. It then reads the HourWeather array into HourForecast records and the
 * SevenDayWeather array into DailyWeather records, and last the optional IndexOfLiving array into
 * LivingIndex records. The list fields are raw Lists that hold those record types.
 */
package com.britedor.weather.c;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 天气信息
 */
public final class WeatherInfo implements Serializable {
	public String temperature; // 当前气温
	public String maxTemperature; // 当前最高温度
	public String minTemperature; // 当前最低温度
	public int weatherType; // 当前天气现象
	public List sevenDayForecasts; // 七天天气预报
	public String humidity; // 当前湿度
	public String windPower; // 当前风力
	public List livingIndexes; // 生活指数列表
	public List hourForecasts; // 每时天气预报
	public String ultravioletRays; // 紫外线信息
	public int airQuality; // 空气质量
	public String pm25; // pm25数据

	/**
	 * A missing required key or a wrong value type throws JSONException out of this method, so the
	 * caller gets either a complete object or none; only UltravioletRays and IndexOfLiving may be
	 * absent.
	 */
	public static WeatherInfo fromJson(String json) throws JSONException {
		WeatherInfo weatherInfo = new WeatherInfo();

		final JSONObject object = new JSONObject(json);

		weatherInfo.temperature = object.getString("Temperature");
		weatherInfo.maxTemperature = object.getString("MaxTemperature");
		weatherInfo.minTemperature = object.getString("MinTemperature");
		weatherInfo.weatherType = object.getInt("WeatherType");
		weatherInfo.humidity = object.getString("Humidity");
		weatherInfo.windPower = object.getString("WindPower");
		// optString yields an empty string when the key is absent, where getString would throw.
		weatherInfo.ultravioletRays = object.optString("UltravioletRays");
		weatherInfo.airQuality = object.getInt("AirQuality");
		weatherInfo.pm25 = object.getString("PM25");

		List hourForecasts = new ArrayList();

		// Entries are kept in array order, and the list length follows the JSON array.
		JSONArray jsonArray = object.getJSONArray("HourWeather");
		for (int i = 0; i < jsonArray.length(); i++) {
			HourForecast forecast = new HourForecast();
			final JSONObject hourObject = jsonArray.getJSONObject(i);
			forecast.hour = hourObject.getInt("Hour");
			forecast.weatherType = hourObject.getInt("WeatherType");
			forecast.temperature = hourObject.getString("HourTemperature");
			hourForecasts.add(forecast);
		}

		weatherInfo.hourForecasts = hourForecasts;

		List sevenDayForecasts = new ArrayList();
		// Nothing checks that seven entries arrive; the list takes however many the array holds.
		jsonArray = object.getJSONArray("SevenDayWeather");
		for (int i = 0; i < jsonArray.length(); i++) {
			DailyWeather weather = new DailyWeather();
			final JSONObject dayObject = jsonArray.getJSONObject(i);
			weather.daytimeWeatherType = dayObject.getInt("DaytimeWeatherType");
			weather.daytimeWindPower = dayObject.getString("DaytimeWindPower");
			weather.sunrise = dayObject.getString("Sunrise");
			weather.nightWeatherType = dayObject.getInt("NightWeatherType");
			weather.nightWindPower = dayObject.getString("NightWindPower");
			weather.sunset = dayObject.getString("Sunset");
			weather.maxTemperature = dayObject.getString("MaxTemperature");
			weather.minTemperature = dayObject.getString("MinTemperature");
			sevenDayForecasts.add(weather);
		}

		weatherInfo.sevenDayForecasts = sevenDayForecasts;

		// 生活指数可能缺失,解析失败时保留空列表
		List livingIndexes = new ArrayList();
		try {
			final JSONArray indexArray = object.getJSONArray("IndexOfLiving");
			for (int i = 0; i < indexArray.length(); i++) {
				LivingIndex index = new LivingIndex();
				final JSONObject indexObject = indexArray.getJSONObject(i);
				index.indexType = indexObject.getInt("IndexType");
				index.suggest = indexObject.getString("IndexSuggest");
				index.detailed = indexObject.getString("IndexDetailed");
				livingIndexes.add(index);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		weatherInfo.livingIndexes = livingIndexes;
		return weatherInfo;
	}
}
