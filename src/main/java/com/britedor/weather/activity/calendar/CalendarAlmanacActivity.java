/*
 * Shows one day's almanac details opened from the calendar grid. It needs two intent extras:
 * NowTime as the day's epoch milliseconds and AlmanacBean as a serialized Almanac. It finishes at
 * once if the intent is null or either extra is missing. The lunar date is drawn as a row of
 * character images, the solar date, weekday and formatted day come from the extras, and the
 * lucky-god and advice panels are views the Almanac builds itself.
 */
package com.britedor.weather.activity.calendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.c.Almanac;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarAlmanacActivity extends Activity {
	private LinearLayout iconContainer;
	private TextView solarDateText;
	private TextView weekdayText;
	private TextView yiText;
	
	private TextView jiText;
	
	private TextView nowDateText;
	
	private TextView conflictText;
	
	private TextView fortuneText;
	
	private LinearLayout luckyGodContainer;
	
	private LinearLayout adviceContainer;
	
	/**
	 * Day shown, in epoch milliseconds; 0 means the extra was absent.
	 */
	private long nowTime;
	
	private Almanac almanac;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_almanac_layout);
		iconContainer = (LinearLayout) findViewById(R.id.iconContainer);
		solarDateText = (TextView) findViewById(R.id.dateText);
		weekdayText = (TextView) findViewById(R.id.weekday);
		yiText = (TextView) findViewById(R.id.yiText);
		jiText = (TextView) findViewById(R.id.jiText);
		nowDateText = (TextView) findViewById(R.id.nowText);
		conflictText = (TextView) findViewById(R.id.conflictText);
		fortuneText = (TextView) findViewById(R.id.fortuneText);
		luckyGodContainer = (LinearLayout) findViewById(R.id.luckyGodContainer);
		adviceContainer = (LinearLayout) findViewById(R.id.adviceContainer);
		// Wired before the extras are checked; CalendarCloseListener simply finishes the activity.
		findViewById(R.id.almanacCloseButton).setOnClickListener(new CalendarCloseListener(this));
		Intent intent = getIntent();
		if (intent == null) {
			finish();
			return;
		}
		// 0 is the default for an absent extra and is treated as missing; OpenAlmanacRunnable puts
		// the clicked day's time under this key and the almanac under AlmanacBean.
		this.nowTime = intent.getLongExtra("NowTime", 0L);
		if (this.nowTime == 0L) {
			this.finish();
			return;
		}
		this.almanac = (Almanac) intent.getSerializableExtra("AlmanacBean");
		if (this.almanac == null) {
			this.finish();
			return;
		}
		// Render the lunar date as one digit image per character
		char[] lunarDateNums = this.almanac.lunarDate.toCharArray();
		// Each known character maps to one drawable, so 十, 月, 初 and 五 become four images in that
		// order; any character without a mapping adds nothing.
		for (char num : lunarDateNums) {
			Drawable drawable = null;
			if ('一' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_1);
			} else if ('二' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_2);
			} else if ('三' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_3);
			} else if ('四' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_4);
			} else if ('五' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_5);
			} else if ('六' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_6);
			} else if ('七' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_7);
			} else if ('八' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_8);
			} else if ('九' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_9);
			} else if ('十' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_10);
			} else if ('廿' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_20);
			} else if ('卅' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_30);
			} else if ('月' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_yue);
			} else if ('初' == num) {
				drawable = getResources().getDrawable(R.drawable.num_xiao_chu);
			}
			if (drawable != null) {
				ImageView numImage = new ImageView(this);
				numImage.setBackgroundDrawable(drawable);
				iconContainer.addView(numImage);
			}
		}
		// Commas in the solar date, conflict and fortune strings are each shown as two spaces.
		this.solarDateText.setText(this.almanac.solarDate.replaceAll(",", "  "));
		// The weekday comes from NowTime in the device's default time zone, and each of the seven
		// DAY_OF_WEEK values has its own label.
		Calendar nowCal = Calendar.getInstance();
		nowCal.setTimeInMillis(this.nowTime);
		String weekString = "";
		int weekday = nowCal.get(Calendar.DAY_OF_WEEK);
		switch (weekday) {
		case Calendar.SUNDAY :
			weekString = "星期日";
			break;
		case Calendar.MONDAY :
			weekString = "星期一";
			break;
		case Calendar.TUESDAY :
			weekString = "星期二";
			break;
		case Calendar.WEDNESDAY :
			weekString = "星期三";
			break;
		case Calendar.THURSDAY :
			weekString = "星期四";
			break;
		case Calendar.FRIDAY :
			weekString = "星期五";
			break;
		case Calendar.SATURDAY :
			weekString = "星期六";
			break;
		}
		this.weekdayText.setText(weekString);
		this.yiText.setText(this.almanac.yi);
		this.jiText.setText(this.almanac.ji);
		// The same instant is formatted as year, month and day with Chinese unit characters, also
		// in the default zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		this.nowDateText.setText(sdf.format(new Date(this.nowTime)));
		this.conflictText.setText(this.almanac.conflict.replaceAll(",", "  "));
		this.fortuneText.setText(this.almanac.fortune.replaceAll(",", "  "));
		// One params object serves both generated panels: full width, height wrapped to content.
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		View luckyGodView = this.almanac.createLuckyGodView(this);
		this.luckyGodContainer.addView(luckyGodView, linearLayoutParams);
		View adviceView = this.almanac.createAdviceLayout(this);
		this.adviceContainer.addView(adviceView, linearLayoutParams);
	}

}
