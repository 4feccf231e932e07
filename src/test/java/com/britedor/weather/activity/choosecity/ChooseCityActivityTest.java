/*
 * Tests ChooseCityActivity. Search by Chinese name or by pinyin letters switches between
 * searchList, emptyView and the full cityList. The letter bar scrolls the list and shows an
 * overlay that hides after a second. Picks from the recent and hot grids must add the city, close
 * the chooser and get the city's weather saved. The full list must be ordered by pinyin initial
 * with section marks. Each test starts with the store and preference singletons reset and
 * ToastUtil's toast cleared. The local WeatherServer answers the weather fetch that follows a
 * pick.
 */
package com.britedor.weather.activity.choosecity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.britedor.weather.TestState;
import com.britedor.weather.d.AppPrefs;
import com.britedor.weather.db.LocalWeatherStore;
import com.britedor.weather.e.ToastUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
public class ChooseCityActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		WeatherServer.start(18765);
	}

	@Before
	public void setUp() throws Exception {
		TestState.reset(LocalWeatherStore.class, AppPrefs.class);
		ToastUtil.toast = null;
	}

	private static ChooseCityActivity open() {
		return Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
	}

	private static List<String> results(ChooseCityActivity a, String typed) {
		// The adapter is read right after setText, so the search must take effect within that
		// call.
		a.searchInput.setText(typed);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < a.searchList.getAdapter().getCount(); i++) {
			names.add(((City) a.searchList.getAdapter().getItem(i)).name);
		}
		return names;
	}

	@Test
	public void searchByChineseName() {
		ChooseCityActivity a = open();
		assertEquals("[杭州]", results(a, "杭州").toString());
		assertEquals(View.VISIBLE, a.searchList.getVisibility());
		assertEquals(View.GONE, a.cityList.getVisibility());
		// A single character matches every name that contains it.
		assertTrue(results(a, "州").containsAll(List.of("广州", "郑州", "苏州")));
	}

	@Test
	public void searchByPinyinLettersInOrder() {
		ChooseCityActivity a = open();
		// Letters match pinyin initials in order: "cq" finds 重庆, but the reversed "qc" does not.
		List<String> cq = results(a, "cq");
		assertTrue(cq.toString(), cq.contains("重庆") && !cq.contains("北京"));
		assertFalse(results(a, "qc").contains("重庆"));
	}

	@Test
	public void searchWithNoMatchShowsEmptyViewAndClearingRestoresList() {
		ChooseCityActivity a = open();
		// A search with no match shows emptyView and hides searchList. Clearing the text brings
		// back cityList and the letter bar and hides emptyView again.
		assertEquals("[]", results(a, "伦敦").toString());
		assertEquals(View.VISIBLE, a.emptyView.getVisibility());
		assertEquals(View.GONE, a.searchList.getVisibility());
		a.searchInput.setText("");
		assertEquals(View.VISIBLE, a.cityList.getVisibility());
		assertEquals(View.VISIBLE, a.letterView.getVisibility());
		assertEquals(View.GONE, a.emptyView.getVisibility());
	}

	@Test
	public void letterJumpShowsOverlayThatHidesAfterASecond() {
		ChooseCityActivity a = open();
		// Each key gets an equal slot of the bar's height. slot * 5.5 is the middle of the slot at
		// index 5.
		int slot = a.letterView.getHeight() / ChooseCityLetterListView.LETTERS.length;
		long t = SystemClock.uptimeMillis();
		// "C" is the sixth key, after the three headers, A and B
		a.letterView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, slot * 5.5f, 0));
		// At 900 ms the overlay must still show "C". After 100 ms more, one second in total, it
		// must be INVISIBLE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertEquals("C", a.overlayText.getText().toString());
		assertEquals(View.VISIBLE, a.overlayText.getVisibility());
		int first = a.cityList.getFirstVisiblePosition();
		// letterPositions maps a key to its section's list position, and the jump must put that
		// position at the top.
		assertEquals(a.letterPositions.get("C"), first);
		assertEquals("C", ((TextView) a.cityList.getChildAt(0).findViewById(2131296324)).getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.INVISIBLE, a.overlayText.getVisibility());
	}

	private static void pickFromGrid(ChooseCityActivity a, int row, String city) {
		// Row 0 holds the recent-city grid and row 1 the hot-city grid. The method clicks the grid
		// child whose text equals the city and fails if there is none.
		GridView grid = (GridView) a.cityList.getChildAt(row).findViewById(2131296327);
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (((TextView) grid.getChildAt(i)).getText().toString().equals(city)) {
				grid.performItemClick(grid.getChildAt(i), i, i);
				return;
			}
		}
		fail(city + " not in row " + row);
	}

	private static void assertChosen(ChooseCityActivity a, String city) throws Exception {
		// A pick must show the added toast, finish the chooser, add the city to AppPrefs' list and
		// make it the first recent city in a newly opened chooser.
		assertEquals("已添加" + city + "城市天气!", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		assertTrue(AppPrefs.getInstance(a).getCityList().contains(city));
		assertEquals(city, open().recentCities.get(0));
		// the refresh queued for the city saves its weather
		for (int i = 0; i < 100 && LocalWeatherStore.getInstance(a).query(city) == null; i++) {
			Thread.sleep(100);
		}
		assertNotNull(LocalWeatherStore.getInstance(a).query(city));
	}

	@Test
	public void hotCityPick() throws Exception {
		ChooseCityActivity a = open();
		pickFromGrid(a, 1, "上海");
		assertChosen(a, "上海");
	}

	@Test
	public void historyPick() throws Exception {
		// A city saved on one chooser shows up in the next one, placed ahead of 北京.
		open().saveRecentCity("成都");
		ChooseCityActivity a = open();
		assertEquals("[成都, 北京]", a.recentCities.toString());
		pickFromGrid(a, 0, "成都");
		assertChosen(a, "成都");
	}

	@Test
	public void citiesSortedByPinyinInitialWithSections() {
		ChooseCityActivity a = open();
		assertTrue(a.allCityItems.size() > 330);
		assertEquals(0, a.letterPositions.get("历史"));
		assertEquals(2, a.letterPositions.get("全部"));
		assertEquals(3, a.letterPositions.get("A"));
		assertNull(a.letterPositions.get("I"));
		// From index 4 on, initials never decrease. letters[i] is set exactly where an item's
		// initial differs from the one before it.
		for (int i = 4; i < a.allCityItems.size(); i++) {
			String before = ((City) a.allCityItems.get(i - 1)).pinyin, now = ((City) a.allCityItems.get(i)).pinyin;
			assertTrue(before + " " + now, before.charAt(0) <= now.charAt(0));
			assertEquals(before.charAt(0) != now.charAt(0), a.letters[i] != null);
		}
		// polyphonic names are filed by their spoken initial
		int chongqing = 0;
		while (!((City) a.allCityItems.get(chongqing)).name.equals("重庆")) chongqing++;
		// 重庆 must fall at or after C's section start and before D's.
		assertTrue(chongqing >= (Integer) a.letterPositions.get("C") && chongqing < (Integer) a.letterPositions.get("D"));
	}
}
