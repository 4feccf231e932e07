/*
 * Shows the detail screen for one living index: title, suggestion, detailed text, an optional
 * update time, a type-specific full background, and a row of up to three daily forecasts. All data
 * comes from the launching intent's extras. The screen finishes itself when the intent, the index
 * or the forecast list is missing. The back button is wired before the extras are checked, and
 * each section is filled only after its extra is validated.
 */
package com.britedor.weather.activity.weather;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.c.DailyWeather;
import com.britedor.weather.c.LivingIndex;
import com.britedor.weather.e.DisplayUtil;
import com.britedor.weather.e.WeatherResources;

import java.util.List;

public class LifeIndexDetailActivity extends Activity{

	private RelativeLayout rootLayout;
	private TextView titleView;
	private TextView descriptionView;
	private TextView updateTimeView;
	private TextView detailView;
	private LinearLayout forecastContainer;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.life_index_detail);
		
		rootLayout = (RelativeLayout)findViewById(R.id.root_view);
		titleView = (TextView)findViewById(R.id.tv_index_title);
		descriptionView = (TextView)findViewById(R.id.tv_index_desc);
		updateTimeView = (TextView)findViewById(R.id.tv_index_update_time);
		detailView = (TextView)findViewById(R.id.tv_index_detail);
		forecastContainer = (LinearLayout)findViewById(R.id.forecast_container);
		
		// Wired before any validation, so the button works even on paths that finish early.
		findViewById(R.id.ib_back).setOnClickListener(new FinishOnClickListener(this));
		
		Intent intent = getIntent();
		if(intent == null) {
			finish();
			return;
		}
		// The index must arrive as a Serializable LivingIndex under "WeatherIndexBean"; without it
		// the screen finishes at once, before any text is set.
		LivingIndex bean = (LivingIndex)intent.getSerializableExtra("WeatherIndexBean");
		if(bean == null) {
			finish();
			return;
		}
		
		titleView.setText(WeatherResources.getWindText(LifeIndexDetailActivity.this, bean.indexType));
		descriptionView.setText(bean.suggest);
		detailView.setText(bean.detailed);
		
		// The update time is read from "updataTimeStr"; a missing or empty value hides the time
		// view instead of showing blank text.
		String updateTime = intent.getStringExtra("updataTimeStr");
		if(TextUtils.isEmpty(updateTime))
			updateTimeView.setVisibility(View.GONE);
		else
			updateTimeView.setText(updateTime);
		
		// The whole root layout takes the type-specific background from getBackground, which uses
		// bg drawables, not the icon drawables used by the list adapter.
		rootLayout.setBackgroundDrawable(getBackground(bean.indexType));
		
		List<DailyWeather> weatherList = (List<DailyWeather>)intent.getSerializableExtra("SevenDayWeatherBeanList");
		// A missing or empty forecast list also finishes the screen, even though the index texts
		// and background are already filled in.
		if((weatherList == null)||(weatherList.size() == 0)) {
			finish();
			return;
		}
		// At most three days are shown: a list of 7 gives count 3, and a list of 2 gives count 2.
		final int count = weatherList.size() <= 3 ? weatherList.size(): 3;
		List<DailyWeather> subList = weatherList.subList(0, count);
		
		final int len = subList.size();
		for(int i = 0 ;i < len; i ++) {
			DailyWeather weatherBean = subList.get(i);

			final LinearLayout itemContainer = (LinearLayout)LayoutInflater.from(
					LifeIndexDetailActivity.this).inflate(	R.layout.serven_day_forecast_grid_item, null);
			// Each cell is a third of the screen width less 64dp. With a 1080-pixel screen and
			// dpToPx returning 192, (1080 - 192) / 3 = 296 pixels.
			final int width = (DisplayUtil.getScreenWidth(LifeIndexDetailActivity.this) -
							DisplayUtil.dpToPx(LifeIndexDetailActivity.this, 64.f))/3;
			
		    final LayoutParams params = new LayoutParams(width, LayoutParams.FILL_PARENT);

		    // The content is detached from its inflated wrapper and re-added with the fixed width
		    // and full parent height.
		    View content = itemContainer.findViewById(R.id.grid_item_container);
			itemContainer.removeAllViews();
			itemContainer.addView(content, params);
		
			TextView dayText = (TextView)itemContainer.findViewById(R.id.tv_weather_date);
			TextView weekText = (TextView)itemContainer.findViewById(R.id.tv_week);
			// The weekday label is hidden, and the date label shows a relative day name instead.
			weekText.setVisibility(View.GONE);
			ImageView thumb = (ImageView)itemContainer.findViewById(R.id.iv_weather_icon);
			TextView temperature = (TextView)itemContainer.findViewById(R.id.tv_weather_temperature);
		
			// Index 0, 1 and 2 are labelled today, tomorrow and the day after; the cap of three
			// keeps i at most 2, so the last branch only covers the third day.
			if(i== 0)
				dayText.setText("今天");
			else if(i == 1)
				dayText.setText("明天");
			else
				dayText.setText("后天");
			
			// Only the daytime weather type picks the icon.
			thumb.setImageDrawable(WeatherResources.getWeatherIcon(LifeIndexDetailActivity.this, weatherBean.daytimeWeatherType));
			
			final StringBuilder buffer = new StringBuilder();
			// Temperature text is max, a slash, then min followed by a degree sign, for example
			// 28/19°.
			buffer.append(weatherBean.maxTemperature).append("/")
			.append(weatherBean.minTemperature)
			.append("°");
			temperature.setText(buffer.toString());
			
			forecastContainer.addView(itemContainer);
			
		}
	}
	
	/**
	 * Uses the same type mapping as the list adapter but with full-screen bg drawables; type 0 and
	 * unknown types use weather_index_bg_exercise.
	 */
	private Drawable  getBackground(int type) {
		Drawable drawable = null;
		final Resources resources = getResources();
		switch (type) {
			case 0:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_exercise);
				break;
			case 1:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_telescope);
				break;
			case 2:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_ray);
				break;
			case 3:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_fish);
				break;
			case 4:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_cloth);
				break;
			case 5:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_air);
				break;
			case 6:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_ski);
				break;
			case 7:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_carwash);
				break;
			case 8:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_umbrella);
				break;
			case 9:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_air_condition);
				break;
			case 10:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_clothes_dry);
				break;
			case 11:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_sunscreen);
				break;
			case 12:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_comfort);
				break;
			default:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_exercise);
				break;
		}
		
		return drawable;
	}
}
