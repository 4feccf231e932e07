package com.britedor.weather.activity.citymanger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.c.WeatherCache;
import com.britedor.weather.c.WeatherInfo;
import com.britedor.weather.d.AppPrefs;
import com.britedor.weather.db.LocalWeatherStore;
import com.britedor.weather.e.WeatherResources;

import java.util.List;

/**
 * Rows of the city manager: each city name (String) with its cached weather, and the delete
 * button that the row slides to show.
 */
final class CityListAdapter extends BaseAdapter {

	final List cities;
	final Context context;
	private final LayoutInflater inflater;

	CityListAdapter(Context context, List cities) {
		this.context = context;
		this.cities = cities;
		inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return cities.size();
	}

	public final Object getItem(int position) {
		return cities.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.weather_city_item_layout, parent, false);
		}
		// A recycled row may still be slid open.
		view.scrollTo(0, 0);
		String city = (String) cities.get(position);
		((TextView) view.findViewById(R.id.city_item_name)).setText(city);
		view.findViewById(R.id.city_item_location).setVisibility(
				city.equals(AppPrefs.getInstance(context).getAutoLocation()) ? View.VISIBLE : View.GONE);
		ImageView icon = (ImageView) view.findViewById(R.id.city_item_icon);
		TextView weather = (TextView) view.findViewById(R.id.city_item_weather);
		WeatherCache cache = LocalWeatherStore.getInstance(context).query(city);
		WeatherInfo info = cache == null ? null : cache.getWeatherInfo();
		if (info != null) {
			icon.setImageDrawable(WeatherResources.getWeatherIcon(context, info.weatherType));
			weather.setText(WeatherResources.getWeatherText(context, info.weatherType) + "  "
					+ info.minTemperature + "~" + info.maxTemperature + "°");
		} else {
			icon.setImageDrawable(null);
			weather.setText(R.string.city_manger_no_weather);
		}
		view.findViewById(R.id.city_item_delete).setOnClickListener(new CityDeleteClickListener(this, position));
		return view;
	}
}
