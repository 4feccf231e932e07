/*
 * Reads the cached life service list from shared preferences, and on every read it queues a
 * background fetch that may replace the stored JSON. getLifeServiceList parses the stored object's
 * Ver and List fields into CityInfo entries. It then asks LifeIndexFetchTask for data newer than
 * Ver, or for version 0 when nothing usable is stored. Fetched text only shows up on a later call.
 */
package com.britedor.weather.activity.weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.britedor.weather.c.CityInfo;
import com.britedor.weather.e.ExecutorUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LifeIndexCache {

	private static LifeIndexCache instance;

	SharedPreferences preferences;
	private String prefsName = "weather_life_service_preferences";

	private LifeIndexCache(Context context) {
		preferences = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
	}

	/**
	 * Lazily creates one shared instance. The first caller's context opens the preferences, and
	 * the contexts of later callers are ignored.
	 */
	public static LifeIndexCache getInstance(Context context) {
		if (instance == null) {
			instance = new LifeIndexCache(context);
		}

		return instance;
	}

	private void requestVersion(Context context, int version) {
		ExecutorUtil.execute(new LifeIndexFetchTask(this, context, version));
	}

	public final List<CityInfo> getLifeServiceList(Context context) {
		List<CityInfo> list = new ArrayList<CityInfo>();
		String json = preferences.getString("LifeServiceInfo", ""); // LifeServiceInfo
		if (TextUtils.isEmpty(json)) {
			requestVersion(context, 0);
		} else {
			try {
				JSONObject jsonObject = new JSONObject(json);
				// The fetch is queued before the list is parsed, so it runs even if parsing fails,
				// and in that case a second fetch with version 0 follows.
				requestVersion(context, jsonObject.getInt("Ver"));
				JSONArray array = jsonObject.getJSONArray("List");
				for (int i = 0; i < array.length(); i++) {
					CityInfo info = new CityInfo();
					JSONObject item = array.getJSONObject(i);
					// JSON keys map onto CityInfo fields with different names: AdsId to rank,
					// IconTitle to province, LinkUrl to code, IconUrl to name.
					info.rank = item.getInt("AdsId");
					info.province = item.getString("IconTitle");
					info.code = item.getString("LinkUrl");
					info.name = item.getString("IconUrl");
					list.add(info);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any parse error wipes the stored text so the next read starts from version 0.
				// Entries parsed before the error are still returned.
				this.preferences.edit().putString("LifeServiceInfo", "").commit();
				requestVersion(context, 0);
			}
		}
		return list;
	}
}
