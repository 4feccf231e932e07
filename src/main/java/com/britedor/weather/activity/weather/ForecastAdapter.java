/*
 * Feeds a list of daily forecasts. setData copies the days and a start time, and getView builds
 * one fixed-width cell per day. Cells are sized so that seven fit across the screen. Each cell is
 * labelled by the start date plus its position in days. Views are recycled through a
 * ForecastViewHolder stored as the cell's tag.
 */
package com.britedor.weather.activity.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.c.DailyWeather;
import com.britedor.weather.e.DisplayUtil;
import com.britedor.weather.e.WeatherResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ForecastAdapter extends BaseAdapter {
	private List<DailyWeather> items = new ArrayList<DailyWeather>();
	private Context context;
	private long startTime;

	public ForecastAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns the live internal list rather than a copy, so changes made through it bypass
	 * notifyDataSetChanged.
	 */
	public final List<DailyWeather> getItems() {
		return this.items;
	}

	/**
	 * start is parsed as epoch milliseconds and marks the day of position 0. A non-numeric string
	 * throws NumberFormatException after the list has already been replaced, but before
	 * notifyDataSetChanged runs.
	 */
	public final void setData(List<DailyWeather> list, String start) {
		this.items.clear();
		this.items.addAll(list);
		this.startTime = Long.parseLong(start);
		notifyDataSetChanged();
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ForecastViewHolder holder;
		View itemView = convertView;
		if (convertView == null) {
			View inflated = LayoutInflater.from(this.context).inflate(R.layout.forecast_item, null);
			// The width is the screen minus 20 dp, split seven ways, e.g. a 1080 px screen at 3x
			// density gives (1080 - 60) / 7 = 145 px per cell.
			int itemWidth = (DisplayUtil.getScreenWidth(context) -  DisplayUtil.dpToPx(context, 20.0F)) / 7;
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
			// The fact block is detached and re-added as the root's only child with the computed
			// width, so the day, date, icon and temperature views looked up next must live under
			// it. The root must be a LinearLayout for the casts.
			View factView = inflated.findViewById(R.id.forecast_item_fact);
			((LinearLayout) inflated).removeAllViews();
			((LinearLayout) inflated).addView(factView, layoutParams);
			holder = new ForecastViewHolder(this);
			holder.dayText = ((TextView) inflated.findViewById(R.id.forecast_item_day));
			holder.dateText = ((TextView) inflated.findViewById(R.id.forecast_item_date));
			holder.icon = ((ImageView) inflated.findViewById(R.id.forecast_item_icon));
			holder.temperatureText = ((TextView) inflated.findViewById(R.id.forecast_item_temperature));
			inflated.setTag(holder);
			itemView = inflated;
		} else {
			holder = (ForecastViewHolder) convertView.getTag();
		}

		DailyWeather weather = this.items.get(position);
		TextView dayTextView = holder.dayText;
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());

		Calendar dayCalendar = Calendar.getInstance();
		dayCalendar.setTimeInMillis(this.startTime);
		// Position n is n days after the start, e.g. a start on a Friday at position 2 gives
		// Sunday.
		dayCalendar.add(Calendar.DAY_OF_MONTH, position);
		int dayOfWeek = dayCalendar.get(Calendar.DAY_OF_WEEK);
		String dayName = "";
		switch (dayOfWeek) {
		// Any value outside the seven constants leaves the label empty.
		default:
			break;
		case Calendar.SUNDAY:
			dayName = "周日";
			break;
		case Calendar.MONDAY:
			dayName = "周一";
			break;
		case Calendar.TUESDAY:
			dayName = "周二";
			break;
		case Calendar.WEDNESDAY:
			dayName = "周三";
			break;
		case Calendar.THURSDAY:
			dayName = "周四";
			break;
		case Calendar.FRIDAY:
			dayName = "周五";
			break;
		case Calendar.SATURDAY:
			dayName = "周六";
			break;
		}

		// Adding the zone and daylight offsets before dividing by 86400000 ms counts local
		// calendar days. Two times on the same local date therefore compare equal even when they
		// fall on either side of UTC midnight.
		int nowDay = (int) ((now.getTimeInMillis() + now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)) / 86400000L);
		int theDay = (int) ((dayCalendar.getTimeInMillis() + dayCalendar.get(Calendar.ZONE_OFFSET) + dayCalendar.get(Calendar.DST_OFFSET)) / 86400000L);
		// Today, yesterday and tomorrow labels replace the weekday name. They compare local days
		// since 1970 against the current clock, so they hold across a year's end.
		if (nowDay == theDay) {
			dayName = "今天";
		} else {
			// Only a difference of exactly one day gets the yesterday or tomorrow label, and every
			// other day keeps its weekday name.
			if (nowDay - theDay == 1) {
				dayName = "昨天";
			} else if (nowDay - theDay == -1) {
				dayName = "明天";
			}
		}
		dayTextView.setText(dayName);

		// get date
		TextView dateTextView = holder.dateText;
		Calendar dateCalendar = Calendar.getInstance();
		dateCalendar.setTimeInMillis(this.startTime);
		// This gives the same day as above, shown as month/day, e.g. 3/7.
		dateCalendar.add(Calendar.DAY_OF_MONTH, position);
		int month = 1 + dateCalendar.get(Calendar.MONTH);
		int day = dateCalendar.get(Calendar.DAY_OF_MONTH);
		dateTextView.setText(month + "/" + day);

		// get weather icon
		holder.icon.setImageDrawable(WeatherResources.getWeatherIcon(this.context, weather.daytimeWeatherType));
		// get temperature
		holder.temperatureText.setText(weather.minTemperature + "/" + weather.maxTemperature + "°");
		return itemView;
	}
}
