/*
 * Handles taps on the month grid by looking up the tapped CalendarDay from MonthView's adapter.
 * Without a network it shows a failure toast and stops; otherwise it hands an OpenAlmanacRunnable
 * for that day to ExecutorUtil. Days from neighbouring months are handled the same way.
 */
package com.britedor.weather.activity.calendar;

import android.view.View;
import android.widget.AdapterView;

import com.britedor.c.ToastUtils;
import com.britedor.weather.e.ExecutorUtil;
import com.britedor.weather.e.PhoneNetworkUtil;

final class DayItemClickListener implements AdapterView.OnItemClickListener {
	final MonthView monthView;

	DayItemClickListener(MonthView monthView) {
		this.monthView = monthView;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CalendarDay day = (CalendarDay) this.monthView.dayAdapter.getItem(position);
		if (!PhoneNetworkUtil.isNetworkAvailable(this.monthView.getContext())) {
			ToastUtils.show(this.monthView.getContext(), "网络链接失败！");
			return;
		}
		ExecutorUtil.execute(new OpenAlmanacRunnable(this, day));
	}
 }
