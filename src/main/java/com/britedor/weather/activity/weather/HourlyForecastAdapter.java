/*
 * Supplies views for a list of hourly forecasts, each showing the hour, a weather icon and the
 * temperature. setItems copies the given list into an internal one and notifies observers. getView
 * builds a cell once, keeps a holder as the view's tag, and refills the cell from that holder on
 * reuse.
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
import com.britedor.weather.c.HourForecast;
import com.britedor.weather.e.DisplayUtil;
import com.britedor.weather.e.WeatherResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class HourlyForecastAdapter extends BaseAdapter {

	/**
	 * Internal copy of the items: setItems replaces its contents rather than keeping the caller's
	 * list, so later changes to that list are not seen.
	 */
	private List<HourForecast> items = new ArrayList<HourForecast>();
	private Context context;

	public HourlyForecastAdapter(Context context) {
		this.context = context;
	}
	
	public final void setItems(List<HourForecast> items) {
		this.items.clear();
		// A null argument throws here, after the old items have already been cleared.
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so they are not stable across calls to setItems.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		HourlyViewHolder holder;
		
		if (convertView == null) {
			final LinearLayout itemContainer = (LinearLayout)LayoutInflater.from(context).inflate(
					R.layout.hourly_forecast_item, null);
			// Each cell is one seventh of the screen width less 20dp. If dpToPx returns 40 on a
			// 720-pixel screen, (720 - 40) / 7 = 97 pixels, and integer division drops the
			// remainder.
			final int width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dpToPx(context, 20.f))/7;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, DisplayUtil.dpToPx(context, 70.0f));
     
	        View content = itemContainer.findViewById(R.id.hourly_item_container);
	        // The inner content is detached and re-added with the computed size, so the cell's
	        // width and 70dp height replace those in the layout file.
	        itemContainer.removeAllViews();
	        itemContainer.addView(content, params);
	        convertView = itemContainer;
	        
	        holder = new HourlyViewHolder(this);
	        holder.timeText = (TextView)convertView.findViewById(R.id.tv_weather_hour_time);
	        holder.icon = (ImageView)convertView.findViewById(R.id.iv_hour_weather_icon);
	        holder.temperatureText = (TextView)convertView.findViewById(R.id.tv_hour_weather_temperature);
	        convertView.setTag(holder);
	        
	    } else {
	    	holder = (HourlyViewHolder)convertView.getTag();
	    }
		
		final HourForecast forecast = items.get(position);
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());

		// Labels are the hour followed by 时 and the temperature followed by a degree sign.
		holder.timeText.setText(new StringBuilder(String.valueOf(forecast.hour)).append("时").toString());
		holder.icon.setImageDrawable(WeatherResources.getWeatherIcon(context, forecast.weatherType));
		holder.temperatureText.setText(new StringBuilder(String.valueOf(forecast.temperature)).append("°").toString());
		
		return convertView;
	}
	
}
