/*
 * Calendar tab content: a month grid on top and a web panel below. The constructor renders the
 * current month and starts loading the web page into a detached CalendarWebView. refresh runs each
 * time the tab is shown; it attaches that view only when the network is up and otherwise shows a
 * warning image. The month picker popup lives in MonthView and is exposed for the activity's
 * back-key handling.
 */
package com.britedor.weather.activity.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.britedor.weather.R;
import com.britedor.weather.d.ApiUrls;
import com.britedor.weather.e.PhoneNetworkUtil;

import java.util.Calendar;

public final class CalendarWidget extends LinearLayout {
	
	private LinearLayout webContainer;
	
	private LinearLayout calendarContainer;
	
	private MonthView monthView;
	
	private CalendarWebView webView;

	public CalendarWidget(Context context) {
		super(context);
		View calendarView = LayoutInflater.from(this.getContext()).inflate(R.layout.calendar_layout, null);
		this.addView(calendarView);
		this.calendarContainer = (LinearLayout) findViewById(R.id.calendarContainer);
		this.webContainer = (LinearLayout) findViewById(R.id.webContainer);
		
		this.monthView = new MonthView(this.getContext());
		this.calendarContainer.addView(this.monthView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// Loading starts while the view is still detached; only refresh attaches it.
		this.webView = new CalendarWebView(this.getContext());
		
		Calendar nowCalendar = Calendar.getInstance();
		nowCalendar.setTimeInMillis(System.currentTimeMillis());
		this.monthView.renderMonth(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH));
		
		this.webView.loadUrl(ApiUrls.secondaryUrl);
		
	}
	
	public final void refresh() {
		// Clearing first keeps exactly one child in the web panel across repeated refreshes.
		this.webContainer.removeAllViews();
		if (PhoneNetworkUtil.isNetworkAvailable(this.getContext())) {
			this.webView.reload();
			this.webContainer.addView(this.webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} else {
			ImageView warnImageView = new ImageView(this.getContext());
			warnImageView.setBackgroundResource(R.drawable.bg_weather_warn);
			this.webContainer.addView(warnImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}
	
	/**
	 * Null until the month title has been tapped once, since TitleClickListener creates the popup.
	 */
	public final PopupWindow getPopupWindow() {
		return monthView.monthPickerPopup;
	}

}
