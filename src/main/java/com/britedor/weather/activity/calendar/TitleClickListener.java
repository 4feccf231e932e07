/*
 * Opens the month picker when the calendar title is tapped. It fills a list from a MonthAdapter,
 * wraps it in a focusable popup of 152 by 216 dp and shows it below the title bar. Picks are
 * handled by MonthPickListener, which renders the chosen month and dismisses the popup.
 */
package com.britedor.weather.activity.calendar;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.britedor.weather.R;
import com.britedor.weather.e.DisplayUtil;
import com.umeng.analytics.MobclickAgent;

final class TitleClickListener implements View.OnClickListener {
	
	final MonthView monthView;

	TitleClickListener(MonthView monthView) {
		this.monthView = monthView;
	}

	public final void onClick(View v) {
		View monthPickLayout = LayoutInflater.from(this.monthView.getContext()).inflate(R.layout.month_pick_layout, null);
		ListView monthListView = (ListView) monthPickLayout.findViewById(R.id.monthPickListView);
		MonthAdapter adapter = new MonthAdapter(this.monthView);
		monthListView.setAdapter(adapter);
		// Storing the popup on MonthView lets MonthPickListener and the main activity's back key
		// dismiss it.
		this.monthView.monthPickerPopup = new PopupWindow(monthPickLayout, DisplayUtil.dpToPx(this.monthView.getContext(), 152.0F), DisplayUtil.dpToPx(this.monthView.getContext(), 216.0F), true);
		this.monthView.monthPickerPopup.setTouchable(true);
		monthListView.setOnItemClickListener(new MonthPickListener(this.monthView, adapter));
		monthListView.setSelection(1200);
		this.monthView.monthPickerPopup.setFocusable(true);
		this.monthView.monthPickerPopup.setBackgroundDrawable(new BitmapDrawable());
		// Shifted 105 dp right and 46 dp up from the title bar's bottom-left corner.
		this.monthView.monthPickerPopup.showAsDropDown(this.monthView.titleBar, DisplayUtil.dpToPx(this.monthView.getContext(), 105.0F), -DisplayUtil.dpToPx(this.monthView.getContext(), 46.0F));
		MobclickAgent.onEvent(this.monthView.getContext(), "10000201");
	}
}
