/*
 * Keeps a WeatherInfo as text together with a city name and a time. encode turns the object into
 * Java serialization bytes, maps each byte to one ISO-8859-1 character and URL-encodes the result.
 * decode runs the same steps backwards. getWeatherInfo decodes on every call, so each call returns
 * a new object.
 */
package com.britedor.weather.c;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 缓存天气数据
 */
public final class WeatherCache implements Serializable {
	private int cacheId;
	private String time; // 缓存时间
	private String encodedInfo; // 经过编码后的weatherInfo对象
	private String cityName; // 城市名称

	public WeatherCache(int cacheId, String cityName, String encodedInfo,
			String time) {
		this.cacheId = cacheId;
		this.cityName = cityName;
		this.encodedInfo = encodedInfo;
		this.time = time;
	}

	public WeatherCache(String cityName, WeatherInfo weatherInfo) {
		this.cityName = cityName;
		this.encodedInfo = encode(weatherInfo);
		// time holds the current epoch milliseconds as a decimal string.
		this.time = System.currentTimeMillis() + "";
	}

	private static WeatherInfo decode(String stringWeatherInfo) {
		WeatherInfo weatherInfo = null;
		try {
			stringWeatherInfo = URLDecoder.decode(stringWeatherInfo, "UTF-8");
			ByteArrayInputStream bais = new ByteArrayInputStream(
					stringWeatherInfo.getBytes("ISO-8859-1"));
			ObjectInputStream ois = new ObjectInputStream(bais);
			weatherInfo = (WeatherInfo) ois.readObject();
			ois.close();
			bais.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return weatherInfo;
	}

	private static String encode(WeatherInfo weatherInfo) {
		String stringWeatherInfo = "";
		try {
			// 序列化
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// Serialization needs every object reachable from weatherInfo to be Serializable;
			// otherwise the catch prints the error and the initial empty string is returned.
			oos.writeObject(weatherInfo);

			// 转为字符串后再进行URL编码
			stringWeatherInfo = baos.toString("ISO-8859-1");
			stringWeatherInfo = URLEncoder.encode(stringWeatherInfo, "UTF-8");
			oos.close();
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return stringWeatherInfo;
	}

	public String getCityName() {
		return cityName;
	}

	public WeatherInfo getWeatherInfo() {
		return decode(encodedInfo);
	}

	public String getTime() {
		return time;
	}

	public String getEncodedInfo() {
		return encodedInfo;
	}
}
