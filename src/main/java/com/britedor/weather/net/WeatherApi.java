package com.britedor.weather.net;

import android.content.Context;
import android.util.Log;

import com.britedor.weather.R;
import com.britedor.weather.c.Almanac;
import com.britedor.weather.c.CachedRecord;
import com.britedor.weather.c.WeatherInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 天气服务接口: HTTP GET to the server named by the server_url setting, JSON answers.
 */
public final class WeatherApi {

	/** 按城市名取天气 */
	public static ApiResponse getWeatherByCity(Context context, String city) {
		return getWeather(context, city, "", "");
	}

	/** 按城市名和经纬度取天气; the server answers by the coordinates when both are given. */
	public static ApiResponse getWeather(Context context, String city, String longitude, String latitude) {
		ApiResponse response = get(context, "/weather?city=" + encode(city) + "&lon=" + encode(longitude) + "&lat=" + encode(latitude));
		try {
			if (response.payload != null) {
				response.payload = WeatherInfo.fromJson((String) response.payload);
			}
		} catch (Exception e) {
			Log.w("WeatherApi", e);
			response.payload = null;
		}
		return response;
	}

	/** 黄历, day as yyyyMMdd */
	public static ApiResponse getAlmanac(Context context, String day) {
		ApiResponse response = get(context, "/almanac?date=" + encode(day));
		try {
			if (response.payload != null) {
				JSONObject object = new JSONObject((String) response.payload);
				Almanac almanac = new Almanac();
				almanac.solarDate = object.getString("SolarDate");
				almanac.lunarDate = object.getString("LunarDate");
				almanac.yi = object.getString("Suitable");
				almanac.ji = object.getString("Avoid");
				almanac.conflict = object.getString("Conflict");
				almanac.fortune = object.getString("Fortune");
				almanac.parseLuckyGods(object.getJSONArray("LuckyGods"));
				almanac.parseAdvice(object.getJSONArray("Advice"));
				response.payload = almanac;
			}
		} catch (Exception e) {
			Log.w("WeatherApi", e);
			response.payload = null;
		}
		return response;
	}

	/** 生活服务列表: the JSON text when the server has a newer list than version, else no payload. */
	public static ApiResponse fetchLifeServices(Context context, int version) {
		return get(context, "/lifeservice?ver=" + version);
	}

	/** 升级信息: label title, key version name, value apk url, source description. */
	public static ApiResponse checkUpdate(Context context) {
		ApiResponse response = get(context, "/update");
		try {
			if (response.payload != null) {
				JSONObject object = new JSONObject((String) response.payload);
				CachedRecord record = new CachedRecord();
				record.label = object.getString("Title");
				record.key = object.getString("Version");
				record.value = object.getString("Url");
				record.source = object.getString("Description");
				record.timestamp = System.currentTimeMillis();
				response.payload = record;
			}
		} catch (Exception e) {
			Log.w("WeatherApi", e);
			response.payload = null;
		}
		return response;
	}

	private static ApiResponse get(Context context, String path) {
		ApiResponse response = new ApiResponse();
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(context.getString(R.string.server_url) + path).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			response.code = connection.getResponseCode();
			if (response.code == HttpURLConnection.HTTP_OK) {
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				in.close();
				String text = out.toString("UTF-8");
				response.payload = text.length() > 0 ? text : null;
			}
		} catch (Exception e) {
			Log.w("WeatherApi", path + ": " + e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return response;
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
