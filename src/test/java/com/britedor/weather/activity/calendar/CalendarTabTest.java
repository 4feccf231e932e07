/*
 * Tests the calendar tab, reached through WeatherMainActivity with tab=2. The checks cover the
 * month grid from MonthView and its dayAdapter, the month picker popup from CalendarWidget, the
 * web area below the grid, the almanac screen that a day tap opens, and the texts from
 * LunarCalendar. Each test builds a fresh main activity and keeps it in main, and nextStarted and
 * the browser check read the intents started from it. The offline cases remove the active network
 * before the tab is built.
 */
package com.britedor.weather.activity.calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.activity.WeatherMainActivity;
import com.britedor.weather.activity.browser.SimpleBrowserActivity;
import com.britedor.weather.d.ApiUrls;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class CalendarTabTest {

	@BeforeClass
	public static void server() throws Exception {
		WeatherServer.start(18765);
	}

	private Activity main;

	/** The app's own way into the tab: WeatherMainActivity with tab=2. */
	private CalendarWidget startTab() {
		main = Robolectric.buildActivity(WeatherMainActivity.class, new Intent().putExtra("tab", 2)).setup().get();
		// The shown tab's widget is the first child of contentContainer; the cast fails if another
		// tab is shown there.
		return (CalendarWidget) ((ViewGroup) main.findViewById(R.id.contentContainer)).getChildAt(0);
	}

	private static MonthView month(CalendarWidget w) {
		// The current MonthView is the first child of calendarContainer.
		return (MonthView) ((ViewGroup) w.findViewById(R.id.calendarContainer)).getChildAt(0);
	}

	private static View cell(MonthView m, int pos) {
		// A null convertView makes the adapter build a fresh cell, so a cell's views can be
		// checked without the GridView laying out its children.
		return m.dayAdapter.getView(pos, null, (GridView) m.findViewById(R.id.dayGrid));
	}

	private static void offline() {
		Context c = RuntimeEnvironment.getApplication();
		// getActiveNetworkInfo then returns null, which is the no-network case.
		shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private Intent nextStarted(long timeoutMillis) throws InterruptedException {
		// Polls every 50 ms until the timeout ends. Each round idles the main looper so that work
		// handed over from background threads runs. It returns null if no activity was started.
		for (long end = System.currentTimeMillis() + timeoutMillis; System.currentTimeMillis() < end; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idle(); // the app's main thread keeps running
			Intent intent = shadowOf(main).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
		}
		return null;
	}

	@Test
	public void monthGridHasLunarTextTodayMarkedOtherMonthGrey() {
		MonthView m = month(startTab());
		Calendar now = Calendar.getInstance();
		int today = -1;
		// At most one cell may be marked today: a second marked cell fails the assertion below.
		for (int i = 0; i < m.dayAdapter.getCount(); i++) {
			if (((CalendarDay) m.dayAdapter.getItem(i)).today) {
				assertEquals(-1, today);
				today = i;
			}
		}
		CalendarDay day = (CalendarDay) m.dayAdapter.getItem(today);
		assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), day.dayText);
		// The expected lunar text is computed again with LunarCalendar for today, with the month
		// given 1-based.
		assertEquals(new LunarCalendar().getLunarText(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)), day.lunarText);
		assertEquals(View.VISIBLE, cell(m, today).findViewById(R.id.calendar_view_layout_item_nowday_bg).getVisibility());

		// renderMonth takes a 0-based month. 1 January 2026 falls on a Thursday, so the grid
		// starts four cells earlier, on Sunday 28 December, and 1 January is cell 4.
		m.renderMonth(2026, 0); // January 2026 starts on a Thursday: 28 Dec 2025 leads
		View first = cell(m, 0);
		assertEquals("28", ((TextView) first.findViewById(R.id.calendar_view_layout_item_day)).getText().toString());
		TextView lunar = (TextView) first.findViewById(R.id.calendar_view_layout_item_lunar);
		assertEquals("初九", lunar.getText().toString());
		// Days of a neighbouring month are drawn in #ffc1c1c1. Days of the shown month, like cell
		// 4 below, are drawn in #ff454545.
		assertEquals(Color.parseColor("#ffc1c1c1"), lunar.getCurrentTextColor());
		TextView jan1 = (TextView) cell(m, 4).findViewById(R.id.calendar_view_layout_item_lunar);
		assertEquals("十三", jan1.getText().toString());
		assertEquals(Color.parseColor("#ff454545"), jan1.getCurrentTextColor());
	}

	@Test
	public void monthPickerRendersChosenMonthAndBackClosesItFirst() {
		CalendarWidget w = startTab();
		MonthView m = month(w);
		m.titleBar.performClick();
		PopupWindow popup = w.getPopupWindow();
		assertTrue(popup.isShowing());
		ListView list = (ListView) popup.getContentView().findViewById(R.id.monthPickListView);
		// With the current month at position 1200, position 1189 picks eleven months earlier.
		// After the click the title must read that year and month, and the popup must be closed.
		list.performItemClick(null, 1200 - 11, 1200 - 11); // eleven months back
		Calendar chosen = Calendar.getInstance();
		chosen.add(Calendar.MONTH, -11);
		assertEquals(chosen.get(Calendar.YEAR) + "年" + (chosen.get(Calendar.MONTH) + 1) + "月", ((TextView) m.findViewById(R.id.calendarTitleText)).getText().toString());
		assertFalse(popup.isShowing());

		m.titleBar.performClick();
		assertTrue(w.getPopupWindow().isShowing());
		// Back while the popup is open must be consumed, with onKeyDown returning true. It must
		// only close the popup and show no toast.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(w.getPopupWindow().isShowing());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void webAreaLoadsSecondaryUrlAndSendsOtherLinksToBrowser() {
		LinearLayout web = (LinearLayout) startTab().findViewById(R.id.webContainer);
		WebView view = (WebView) web.getChildAt(0);
		// When the web area is built, the WebView has loaded ApiUrls.secondaryUrl.
		assertEquals(ApiUrls.secondaryUrl, shadowOf(view).getLastLoadedUrl());
		WebViewClient client = shadowOf(view).getWebViewClient();
		client.onPageFinished(view, ApiUrls.secondaryUrl);
		// The secondary url stays in the WebView (false). Any other link is taken over (true) and
		// opened in SimpleBrowserActivity, with the link in the "url" extra.
		assertFalse(client.shouldOverrideUrlLoading(view, ApiUrls.secondaryUrl));
		assertTrue(client.shouldOverrideUrlLoading(view, "http://links.example/other"));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SimpleBrowserActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://links.example/other", intent.getStringExtra("url"));
	}

	@Test
	public void offlineWebAreaShowsWarnImage() {
		offline();
		View child = ((ViewGroup) startTab().findViewById(R.id.webContainer)).getChildAt(0);
		assertTrue(child instanceof ImageView);
		// getCreatedFromResId tells which drawable resource the background was built from.
		assertEquals(R.drawable.bg_weather_warn, shadowOf(child.getBackground()).getCreatedFromResId());
	}

	@Test
	public void offlineDayTapToastsAndFetchesNothing() throws Exception {
		offline();
		MonthView m = month(startTab());
		((GridView) m.findViewById(R.id.dayGrid)).performItemClick(null, 10, 10);
		assertEquals("网络链接失败！", ShadowToast.getTextOfLatestToast());
		// A full second of polling with no started activity shows that the offline tap opened
		// nothing.
		assertNull(nextStarted(1000));
	}

	@Test
	public void dayTapOpensItsAlmanacWithEveryField() throws Exception {
		MonthView m = month(startTab());
		m.renderMonth(2026, 0);
		((GridView) m.findViewById(R.id.dayGrid)).performItemClick(null, 4, 4); // 1 January 2026
		// Waits up to 10 s for the started intent. The almanac activity is then built from that
		// intent's extras.
		Intent intent = nextStarted(10000);
		assertEquals(CalendarAlmanacActivity.class.getName(), intent.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(CalendarAlmanacActivity.class, intent).setup().get();
		assertEquals(5, ((ViewGroup) a.findViewById(R.id.iconContainer)).getChildCount()); // 十一月十三
		assertTrue(text(a, R.id.dateText).startsWith("2026年1月1日  乙巳年"));
		assertEquals("2026年01月01日", text(a, R.id.nowText));
		assertEquals("星期四", text(a, R.id.weekday));
		assertFalse(text(a, R.id.yiText).isEmpty());
		assertFalse(text(a, R.id.jiText).isEmpty());
		assertTrue(text(a, R.id.conflictText).startsWith("冲"));
		assertTrue(text(a, R.id.fortuneText).startsWith("五行"));
		String gods = ((TextView) ((ViewGroup) a.findViewById(R.id.luckyGodContainer)).getChildAt(0)).getText().toString();
		assertTrue(gods, gods.contains("喜神一") && gods.contains("福神一") && gods.contains("财神一"));
		ViewGroup periods = (ViewGroup) ((ViewGroup) a.findViewById(R.id.adviceContainer)).getChildAt(0);
		// The twelve period rows must have exactly one label in the highlight colour #fff4b438.
		assertEquals(12, periods.getChildCount());
		int marked = 0;
		for (int i = 0; i < 12; i++) {
			TextView label = (TextView) ((ViewGroup) periods.getChildAt(i)).getChildAt(0);
			marked += label.getCurrentTextColor() == Color.parseColor("#fff4b438") ? 1 : 0;
		}
		assertEquals(1, marked);
	}

	@Test
	public void almanacWithoutItsExtrasCloses() {
		// Built with no intent at all, the almanac activity must already be finishing after setup.
		assertTrue(Robolectric.buildActivity(CalendarAlmanacActivity.class).setup().get().isFinishing());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void lunarTextIsMonthOnItsFirstDayElseTheDay() {
		LunarCalendar lunar = new LunarCalendar();
		// getLunarText takes a 1-based month. The first day of a lunar month gives the month's
		// name, and any other day gives the day's name. For example, 17 February 2026 gives "正月"
		// and the next day gives "初二", and 25 July 2025 opens a leap month, "闰六月".
		assertEquals("正月", lunar.getLunarText(2026, 2, 17));
		assertEquals("初二", lunar.getLunarText(2026, 2, 18));
		assertEquals("初十", lunar.getLunarText(2026, 4, 26));
		assertEquals("十五", lunar.getLunarText(2026, 3, 3));
		assertEquals("二十", lunar.getLunarText(2025, 12, 9));
		assertEquals("廿九", lunar.getLunarText(2026, 2, 16));
		assertEquals("三十", lunar.getLunarText(2026, 1, 18));
		assertEquals("腊月", lunar.getLunarText(2026, 1, 19));
		assertEquals("闰六月", lunar.getLunarText(2025, 7, 25));
	}

	@Test
	public void gridCoversWholeWeeksOfTheMonth() {
		MonthView m = new MonthView(RuntimeEnvironment.getApplication());
		// February 2026 runs from Sunday the 1st to Saturday the 28th: exactly four weeks, so 28
		// cells and none from another month.
		m.renderMonth(2026, 1); // February 2026: Sunday 1st to Saturday 28th
		assertEquals(28, m.dayAdapter.getCount());
		assertFalse(((CalendarDay) m.dayAdapter.getItem(27)).otherMonth);
		m.renderMonth(2026, 7); // August 2026: Saturday 1st, 31 days, six weeks
		// August 2026 starts on a Saturday. Six July days (26 to 31), 31 August days and five
		// September days (1 to 5) fill six weeks, 42 cells.
		assertEquals(42, m.dayAdapter.getCount());
		assertEquals("26", ((CalendarDay) m.dayAdapter.getItem(0)).dayText);
		assertEquals("5", ((CalendarDay) m.dayAdapter.getItem(41)).dayText);
		assertTrue(((CalendarDay) m.dayAdapter.getItem(41)).otherMonth);
	}
}
