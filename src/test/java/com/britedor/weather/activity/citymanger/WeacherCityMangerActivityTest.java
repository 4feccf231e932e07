/*
 * Tests WeacherCityMangerActivity as opened from the city button of a ViewPagerTab. setUp caches
 * weather for 北京 and 成都, adds 成都 to the user's cities and clicks the button. It then checks that
 * the hosting activity finishes and starts the manager, and builds the manager from that intent.
 * The tests read rows of city_manger_list as text and swipe rows with synthetic touches to reveal
 * the delete button. They also check the intents started on tap, add and back, and the redraw
 * after a weather refresh.
 */
package com.britedor.weather.activity.citymanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.TestState;
import com.britedor.weather.activity.WeatherMainActivity;
import com.britedor.weather.activity.choosecity.ChooseCityActivity;
import com.britedor.weather.activity.weather.WeatherUpdater;
import com.britedor.weather.c.WeatherCache;
import com.britedor.weather.c.WeatherInfo;
import com.britedor.weather.d.AppPrefs;
import com.britedor.weather.db.LocalWeatherStore;
import com.britedor.weather.e.ToastUtil;
import com.britedor.weather.e.WeatherResources;
import com.britedor.weather.viewpage.ViewPagerTab;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeacherCityMangerActivityTest {

	private WeacherCityMangerActivity manager;
	private ListView list;

	@BeforeClass
	public static void startServer() throws Exception {
		WeatherServer.start(18765);
	}

	@Before
	public void setUp() throws Exception {
		TestState.reset(LocalWeatherStore.class, AppPrefs.class);
		ToastUtil.toast = null;
		// 北京 located, 成都 added before, both with fresh weather in the cache
		WeatherInfo info = new WeatherInfo();
		// Both cities are saved with this one WeatherInfo, so both rows show the same text: type 1
		// reads "多云", with the range 18~25°.
		info.weatherType = 1;
		info.minTemperature = "18";
		info.maxTemperature = "25";
		for (String city : new String[] { "北京", "成都" }) {
			LocalWeatherStore.getInstance(RuntimeEnvironment.getApplication()).save(new WeatherCache(city, info));
		}
		// Only 成都 is added as a user city; 北京 is listed first as the located city.
		AppPrefs.getInstance(RuntimeEnvironment.getApplication()).addCity(RuntimeEnvironment.getApplication(), "成都");
		// the city button on the weather tab
		Activity main = Robolectric.setupActivity(Activity.class);
		ViewPagerTab tab = new ViewPagerTab(main);
		tab.findViewById(R.id.WeatherSubPageMainTitleControlBtn).performClick();
		assertTrue(main.isFinishing());
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(WeacherCityMangerActivity.class.getName(), opened.getComponent().getClassName());
		manager = Robolectric.buildActivity(WeacherCityMangerActivity.class, opened).setup().get();
		list = (ListView) manager.findViewById(R.id.city_manger_list);
	}

	private String row(int i) {
		View row = list.getChildAt(i);
		// A row reads as its name, then " 自动定位" if the location marker is visible, then the
		// weather text. For example: "北京 自动定位 多云  18~25°".
		String location = row.findViewById(R.id.city_item_location).getVisibility() == View.VISIBLE ? " 自动定位" : "";
		return ((TextView) row.findViewById(R.id.city_item_name)).getText() + location + " "
				+ ((TextView) row.findViewById(R.id.city_item_weather)).getText();
	}

	/** A finger on the row, 50 ms a step: down at the first x, moving through the others, up at the last. */
	private void touch(View row, float... xs) {
		// Events go to the ListView at the row's vertical middle, so the list routes them to that
		// row.
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < xs.length; i++) {
			// The first x is DOWN, the last is UP and any between are MOVE, all 50 ms apart. Two
			// xs make a tap.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, action, xs[i], y, 0));
		}
	}

	private Intent nextStarted() {
		return shadowOf(manager).getNextStartedActivity();
	}

	@Test
	public void showsLocatedAndUserCitiesWithCachedWeather() {
		assertEquals(2, list.getChildCount());
		assertEquals("北京 自动定位 多云  18~25°", row(0));
		assertEquals("成都 多云  18~25°", row(1));
	}

	@Test
	public void swipeShowsDeleteThatRemovesUserCity() {
		View row = list.getChildAt(1);
		// From 300 to 240 the finger moves 60 px left, and the row scrolls by those 60 px.
		touch(row, 300, 280, 240, 240);
		View delete = row.findViewById(R.id.city_item_delete);
		// let go at 60 of the button's 80 px, past half: the row slides on until it shows whole
		assertEquals(60, row.getScrollX());
		assertEquals(80, delete.getWidth());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// After a second the row has slid fully open, to the button's width of 80.
		assertEquals(delete.getWidth(), row.getScrollX());
		delete.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Removing 成都 leaves the user list empty, and only the located city's row remains.
		assertEquals("[]", AppPrefs.getInstance(manager).getCityList().toString());
		assertEquals(1, list.getChildCount());
	}

	@Test
	public void deleteOfLocatedCityIsRefused() {
		list.getChildAt(0).findViewById(R.id.city_item_delete).performClick();
		assertEquals("无法删除自动定位城市!", ShadowToast.getTextOfLatestToast());
		// The refused delete leaves both cities in the adapter.
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void addOpensChooser() {
		manager.findViewById(R.id.city_manger_add).performClick();
		assertEquals(ChooseCityActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertFalse(manager.isFinishing());
	}

	@Test
	public void tapOpensMainScreenOnCity() {
		touch(list.getChildAt(1), 100, 100);
		// Idling a second lets any delayed click handling run before the started intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent intent = nextStarted();
		assertEquals(WeatherMainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("成都", intent.getStringExtra("City"));
		assertTrue(manager.isFinishing());
	}

	@Test
	public void backOpensMainScreenOnLocatedCity() {
		manager.findViewById(R.id.city_manger_back).performClick();
		// Back opens the main screen with the located city in the "City" extra and closes the
		// manager.
		assertEquals("北京", nextStarted().getStringExtra("City"));
		assertTrue(manager.isFinishing());
	}

	@Test
	public void cityUpdateBroadcastRedrawsList() throws Exception {
		// 成都's weather is an hour old, so a refresh fetches it again
		WeatherInfo old = new WeatherInfo();
		old.minTemperature = old.maxTemperature = "?";
		// The entry's time is a millisecond timestamp string. The "?" temperatures make the old
		// row easy to tell from the refreshed one.
		long hourAgo = System.currentTimeMillis() - 3600000L;
		LocalWeatherStore store = LocalWeatherStore.getInstance(manager);
		store.save(new WeatherCache(0, "成都", new WeatherCache("", old).getEncodedInfo(), String.valueOf(hourAgo)));
		manager.cityAdapter.notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idle();
		// weatherType keeps its default here and is shown as "晴".
		assertEquals("成都 晴  ?~?°", row(1));
		WeatherUpdater.refreshCity(manager, "成都");
		// Polls up to 10 s until the stored time differs from hourAgo, which means the refresh
		// wrote a new entry.
		for (int i = 0; i < 100 && store.query("成都").getTime().equals(String.valueOf(hourAgo)); i++) {
			Thread.sleep(100);
		}
		// Right after the save the row still shows the old text, because the redraw waits for the
		// main looper.
		assertEquals("成都 晴  ?~?°", row(1));
		WeatherInfo fresh = store.query("成都").getWeatherInfo();
		String expected = "成都 " + WeatherResources.getWeatherText(manager, fresh.weatherType) + "  "
				+ fresh.minTemperature + "~" + fresh.maxTemperature + "°";
		// Idling the main looper step by step lets the update reach the manager and redraw the
		// row. The expected text is built from the newly stored info through WeatherResources.
		for (int i = 0; i < 50 && !row(1).equals(expected); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertEquals(expected, row(1));
	}
}
