/*
 * Maps integer weather codes to an icon and a text, and wind-power levels to a text, all loaded
 * from app resources. getWeatherIcon and getWeatherText handle the same codes: 0 to 6, 8 to 13, 15
 * to 17, 19, 20, 27 to 30 and 34. Any other code, such as 7, 14 or a negative value, falls through
 * the switch and keeps the default set before it. An unknown code therefore still gets the
 * skycon_clear_day icon and the skycon0 text, never null.
 */
package com.britedor.weather.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.britedor.weather.R;

public final class WeatherResources {

	/**
	 * 获取天气图标
	 */
	public static Drawable getWeatherIcon(Context context, int weatherType) {
		// The default is loaded before the switch, and case 0 loads the same drawable again, so a
		// code whose case is removed falls back to this value.
		Drawable drawable = context.getResources().getDrawable(
				R.drawable.skycon_clear_day);
		// For example, weatherType 12 loads skycon_rain_thunder, while 14 has no case and returns
		// the clear-day default.
		switch (weatherType) {
		case 0:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_clear_day);
			break;
		case 1:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_cloudy);
			break;
		case 2:
			drawable = context.getResources().getDrawable(R.drawable.skycon_fog);
			break;
		case 3:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_rain_moderate);
			break;
		case 4:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_rain_torrential);
			break;
		case 5:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_rain_torrent);
			break;
		case 6:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_rain_light);
			break;
		case 8:
			drawable = context.getResources().getDrawable(R.drawable.skycon_dust);
			break;
		case 9:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_cloudy_day);
			break;
		case 10:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_clear_night);
			break;
		case 11:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_cloudy_night);
			break;
		case 12:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_rain_thunder);
			break;
		case 13:
			drawable = context.getResources().getDrawable(R.drawable.skycon_dew);
			break;
		case 15:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_rain_heavy);
			break;
		case 16:
			drawable = context.getResources().getDrawable(R.drawable.skycon_ash);
			break;
		case 17:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_haze_light);
			break;
		case 19:
			drawable = context.getResources().getDrawable(R.drawable.skycon_hail);
			break;
		case 20:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_rain_driele);
			break;
		case 27:
			drawable = context.getResources().getDrawable(R.drawable.skycon_fog2);
			break;
		case 28:
			drawable = context.getResources().getDrawable(
					R.drawable.skycon_thunder_shower);
			break;
		case 29:
			// Code 29 is the only entry taken from a weather_-prefixed drawable rather than a
			// skycon_ one.
			drawable = context.getResources().getDrawable(R.drawable.weather_fly_ash);
			break;
		case 30:
			drawable = context.getResources().getDrawable(R.drawable.skycon_frost);
			break;
		case 34:
			drawable = context.getResources().getDrawable(R.drawable.skycon_snow);
			break;
		}

		return drawable;
	}

	/**
	 * 获取天气描述
	 */
	public static String getWeatherText(Context context, int weatherType) {
		// Same fallback pattern as getWeatherIcon, with the same set of cases. A code that gets a
		// specific icon also gets a specific text, and a code that falls back falls back in both.
		String weatherText = context.getResources().getString(R.string.skycon0);
		switch (weatherType) {
		case 0:
			weatherText = context.getResources().getString(R.string.skycon0);
			break;
		case 1:
			weatherText = context.getResources().getString(R.string.skycon1);
			break;
		case 2:
			weatherText = context.getResources().getString(R.string.skycon2);
			break;
		case 3:
			weatherText = context.getResources().getString(R.string.skycon3);
			break;
		case 4:
			weatherText = context.getResources().getString(R.string.skycon4);
			break;
		case 5:
			weatherText = context.getResources().getString(R.string.skycon5);
			break;
		case 6:
			weatherText = context.getResources().getString(R.string.skycon6);
			break;
		case 8:
			weatherText = context.getResources().getString(R.string.skycon8);
			break;
		case 9:
			weatherText = context.getResources().getString(R.string.skycon9);
			break;
		case 10:
			weatherText = context.getResources().getString(R.string.skycon10);
			break;
		case 11:
			weatherText = context.getResources().getString(R.string.skycon11);
			break;
		case 12:
			weatherText = context.getResources().getString(R.string.skycon12);
			break;
		case 13:
			weatherText = context.getResources().getString(R.string.skycon13);
			break;
		case 15:
			weatherText = context.getResources().getString(R.string.skycon15);
			break;
		case 16:
			weatherText = context.getResources().getString(R.string.skycon16);
			break;
		case 17:
			weatherText = context.getResources().getString(R.string.skycon17);
			break;
		case 19:
			weatherText = context.getResources().getString(R.string.skycon19);
			break;
		case 20:
			weatherText = context.getResources().getString(R.string.skycon20);
			break;
		case 27:
			weatherText = context.getResources().getString(R.string.skycon27);
			break;
		case 28:
			weatherText = context.getResources().getString(R.string.skycon28);
			break;
		case 29:
			weatherText = context.getResources().getString(R.string.skycon29);
			break;
		case 30:
			weatherText = context.getResources().getString(R.string.skycon30);
			break;
		case 34:
			weatherText = context.getResources().getString(R.string.skycon34);
			break;
		}

		return weatherText;
	}

	/**
	 * 获取风力描述
	 */
	public static String getWindText(Context context, int windPower) {
		// Wind levels 0 to 12 each have their own string; any value outside that range, such as 13
		// or -1, returns skycon_wind_0.
		String windText = context.getResources().getString(
				R.string.skycon_wind_0);
		// Nothing is cached; each call fetches the string again from the given context's
		// resources.
		switch (windPower) {
		case 0:
			windText = context.getResources().getString(R.string.skycon_wind_0);
			break;
		case 1:
			windText = context.getResources().getString(R.string.skycon_wind_1);
			break;
		case 2:
			windText = context.getResources().getString(R.string.skycon_wind_2);
			break;
		case 3:
			windText = context.getResources().getString(R.string.skycon_wind_3);
			break;
		case 4:
			windText = context.getResources().getString(R.string.skycon_wind_4);
			break;
		case 5:
			windText = context.getResources().getString(R.string.skycon_wind_5);
			break;
		case 6:
			windText = context.getResources().getString(R.string.skycon_wind_6);
			break;
		case 7:
			windText = context.getResources().getString(R.string.skycon_wind_7);
			break;
		case 8:
			windText = context.getResources().getString(R.string.skycon_wind_8);
			break;
		case 9:
			windText = context.getResources().getString(R.string.skycon_wind_9);
			break;
		case 10:
			windText = context.getResources().getString(R.string.skycon_wind_10);
			break;
		case 11:
			windText = context.getResources().getString(R.string.skycon_wind_11);
			break;
		case 12:
			windText = context.getResources().getString(R.string.skycon_wind_12);
			break;
		}

		return windText;
	}
}
