/*
 * Exercises the weather tab from WeatherMainActivity against a local WeatherServer: city cards and
 * their cache, the hourly list, the seven-day and life-index detail screens, the forecast browser,
 * life services and their icons, locating, the ten-minute cache refresh, swipes over an open
 * hourly list and icon rebinding in LifeIndexAdapter2. Each test starts from reset singletons,
 * with preferences naming 北京 as the located city and 上海 and 火星 as added ones. start() builds the
 * activity and waits until the first two cards are filled. Background work is awaited with
 * waitFor, which alternates real sleeps with advancing the main looper.
 */
package com.britedor.weather.activity.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.britedor.weather.R;
import com.britedor.weather.TestState;
import com.britedor.weather.activity.WeatherMainActivity;
import com.britedor.weather.activity.browser.SimpleBrowserActivity;
import com.britedor.weather.c.CityInfo;
import com.britedor.weather.c.DailyWeather;
import com.britedor.weather.c.WeatherCache;
import com.britedor.weather.c.WeatherInfo;
import com.britedor.weather.d.ApiUrls;
import com.britedor.weather.d.AppPrefs;
import com.britedor.weather.db.LocalWeatherStore;
import com.britedor.weather.e.LocationReceiver;
import com.britedor.weather.e.ToastUtil;
import com.britedor.weather.e.WeatherResources;
import com.britedor.weather.viewpage.ViewPagerTab;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import weatherserver.WeatherServer;

/** The weather tab's jobs, run from the app's start against the weather server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobsTest {
	/**
	 * The Robolectric application is the same context the app under test uses, so preferences
	 * written through it are the ones the app reads.
	 */
	Context app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void server() throws Exception {
		WeatherServer.start(18765);
	}

	@Before
	public void fresh() throws Exception {
		// Clears the static state of the named classes through TestState, so stored weather,
		// preferences or a life-index cache from one test cannot leak into the next.
		TestState.reset(AppPrefs.class, LocalWeatherStore.class, LifeIndexCache.class);
		ToastUtil.toast = null;
		// The added cities are stored '@'-separated, giving 上海 and 火星 after the auto-located 北京.
		// start() assumes exactly these three cities.
		app.getSharedPreferences("weather_preference", 0).edit().putString("auto_location", "北京").putString("user_add_city", "@上海@火星").commit();
	}

	/**
	 * Polls up to 300 times. Each round sleeps 50 ms of real time for background threads and
	 * advances the main looper 100 ms of fake time for posted work, so the wait ends after at most
	 * about 15 s real and 30 s fake. It returns the condition's final value instead of throwing,
	 * so callers assert on it.
	 */
	static boolean waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 300 && !done.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		return done.call();
	}

	/**
	 * Flattens a view tree, depth first, into the text of its TextViews, each with a leading
	 * space. The root is always read, but children that are not VISIBLE are skipped along with
	 * their whole subtree. Runs of spaces are collapsed, so a group holding TextViews "a" and ""
	 * yields " a ", which keeps the regexes below to single spaces.
	 */
	static String text(View v) {
		String s = v instanceof TextView ? " " + ((TextView) v).getText() : "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View c = ((ViewGroup) v).getChildAt(i);
			s += c.getVisibility() == View.VISIBLE ? text(c) : "";
		}
		return s.replaceAll(" +", " ");
	}

	/** The next activity started from main that is not the update screen the update check opens. */
	static Intent started(Activity main) {
		Intent i = shadowOf(main).getNextStartedActivity();
		// Recurses past any intent whose component mentions Updata, because the update check may
		// open its screen at any point after start. Returns null once the queue is empty.
		return i != null && String.valueOf(i.getComponent()).contains("Updata") ? started(main) : i;
	}

	/** Starts the app and hands back its cards, each once filled from the server (or left with "?"). */
	WeatherCardView[] start(Activity[] out) throws Exception {
		// setup() runs create, start and resume, so the pager and its cards exist by the time they
		// are read below.
		Activity main = Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
		out[0] = main;
		ViewPager pager = (ViewPager) main.findViewById(R.id.weather_pager);
		WeatherCardView[] cards = new WeatherCardView[3];
		// A ViewPager keeps only the pages near the current one, so each index is visited in turn
		// to get every card created. Each child is stored at the index of its cityId in the city
		// list; an unexpected cityId gives indexOf -1 and the array store throws.
		for (int i = 0; i < 3; i++) {
			pager.setCurrentItem(i, false);
			shadowOf(Looper.getMainLooper()).idle();
			for (int j = 0; j < pager.getChildCount(); j++) {
				WeatherCardView card = (WeatherCardView) pager.getChildAt(j);
				cards[Arrays.asList("北京", "上海", "火星").indexOf(card.cityId)] = card;
			}
		}
		pager.setCurrentItem(0, false);
		// A card's iconContainer tag stays "?" until weather arrives. Only the first two cards are
		// waited on, because 火星 is expected to stay unknown.
		assertTrue(waitFor(() -> !"?".equals(cards[0].iconContainer.getTag()) && !"?".equals(cards[1].iconContainer.getTag())));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // splash gone, the 4 s checks ran
		return cards;
	}

	@Test
	public void cardPerCityWithCacheAndQuestionMarkForUnknownCity() throws Exception {
		Activity[] main = new Activity[1];
		WeatherCardView[] cards = start(main);
		for (WeatherCardView card : cards) System.out.println(card.cityId + ":" + text(card));
		assertEquals("北京", ((TextView) main[0].findViewById(R.id.WeatherSubPageMainTitleControlBtn)).getText());
		String beijing = text(cards[0]);
		// The 北京 card must show an update time of the form 05-12 08:30 followed by 更新, a high and
		// a low temperature with arrows, and 今天 from the forecast.
		assertTrue(beijing, beijing.matches(".*\\d\\d-\\d\\d \\d\\d:\\d\\d 更新 -?\\d+°↑ -?\\d+°↓ .*今天.*"));
		assertEquals(7, cards[0].forecastAdapter.getCount());
		assertNotNull(LocalWeatherStore.getInstance(app).query("上海"));
		// The unknown city keeps the "?" tag, shows ?/?° and leaves no stored row. Its handler
		// still has a message 110 pending, while the known city's handler has none.
		assertEquals("?", cards[2].iconContainer.getTag());
		assertTrue(text(cards[2]), text(cards[2]).contains("?/?°"));
		assertNull(LocalWeatherStore.getInstance(app).query("火星"));
		assertTrue(cards[2].handler.hasMessages(110));
		assertFalse(cards[0].handler.hasMessages(110));

		// The toggle shows the hourly list at once, but the list's rows fill later, hence the wait
		// before its text is matched, as in " 14时 21° ...".
		cards[0].findViewById(R.id.weather_toggle).performClick();
		assertEquals(View.VISIBLE, cards[0].hourlyList.getVisibility());
		waitFor(() -> cards[0].hourlyList.getChildCount() > 0);
		System.out.println("24 hours:" + text(cards[0].hourlyList));
		assertTrue(text(cards[0].hourlyList).matches(" \\d+时 -?\\d+° .*"));

		// after a tab switch and back, the "?" card still takes the weather when the server answers
		((ViewPager) main[0].findViewById(R.id.weather_pager)).setCurrentItem(2, false);
		// Leaving the weather tab and coming back must not cut the card off from the city-update
		// broadcast sent below.
		main[0].findViewById(R.id.calendarTabIcon).performClick();
		main[0].findViewById(R.id.weatherTabIcon).performClick();
		// Builds the broadcast by hand, with the city under "City" and a WeatherCache built from
		// JSON. This gives the same "12" tag that showWeather produces from JSON in the last test.
		Intent answered = new Intent(WeatherUpdater.cityUpdateAction).putExtra("City", "火星")
				.putExtra("WeatherTableBean", new WeatherCache("火星", WeatherInfo.fromJson(JSON)));
		app.sendBroadcast(answered);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("12", cards[2].iconContainer.getTag());
	}

	@Test
	public void tapOnDayOpensSevenDayPagesAtThatDay() throws Exception {
		Activity[] main = new Activity[1];
		WeatherCardView card = start(main)[0];
		// The third row, index 2, is tapped through the window's touch dispatch rather than
		// performItemClick, so the card's own touch handling is exercised. The touch lands 5 px
		// inside the row's top-left corner.
		View day = ((ViewGroup) card.findViewById(R.id.forecast_list)).getChildAt(2);
		DailyWeather third = (DailyWeather) card.forecastAdapter.getItem(2);
		int[] at = new int[2];
		day.getLocationOnScreen(at);
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			main[0].getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at[0] + 5, at[1] + 5, 0));
		}
		// Advances the looper 400 ms so that click handling posted with a delay can run before the
		// started intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		Intent intent = started(main[0]);
		assertEquals(ServenDayDetailActivity.class.getName(), intent.getComponent().getClassName());
		// Robolectric records started intents but does not launch them, so the intent is replayed
		// into a fresh detail activity.
		Activity detail = Robolectric.buildActivity(ServenDayDetailActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) detail.findViewById(R.id.servenday_viewpager);
		String shown = "";
		// The pager also holds neighbouring pages, so the page on screen is the one whose left
		// edge equals the scroll offset.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = text(pager.getChildAt(i)); // the page on screen
		}
		System.out.println("day 3 page:" + shown);
		assertEquals(2, pager.getCurrentItem());
		// Day 3 is today plus two days, and Calendar rolls over month ends. get(2) and get(5) are
		// MONTH and DAY_OF_MONTH; MONTH is zero-based, hence the +1.
		java.util.Calendar day3 = java.util.Calendar.getInstance();
		day3.add(java.util.Calendar.DAY_OF_MONTH, 2);
		assertTrue(shown, shown.startsWith(" " + (day3.get(2) + 1) + "月" + day3.get(5) + "日"));
		// the day's and the night's weather, as their icons show them
		assertTrue(shown, shown.matches(" \\d+月\\d+日 白天 " + WeatherResources.getWeatherText(app, third.daytimeWeatherType)
				+ " 日出\\d\\d:\\d\\d 夜间 " + WeatherResources.getWeatherText(app, third.nightWeatherType) + " 日落\\d\\d:\\d\\d"));
		detail.findViewById(R.id.ib_servenday_back).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void tapOnIndexOpensItsDetail() throws Exception {
		Activity[] main = new Activity[1];
		// Life-index items appear only after the card's data loads, so the grid is awaited before
		// its second item is clicked.
		AdapterView<?> grid = (AdapterView<?>) start(main)[0].findViewById(R.id.life_index_grid_view);
		waitFor(() -> grid.getChildCount() > 0);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Activity detail = Robolectric.buildActivity(LifeIndexDetailActivity.class, started(main[0])).setup().get();
		String shown = text(detail.findViewById(R.id.root_view));
		System.out.println("index detail:" + shown);
		// The detail page must show an umbrella advice (带伞 or 不带伞), an update time, today's two
		// temperatures as a/b°, and then entries for tomorrow and the day after.
		assertTrue(shown, shown.matches(" 返回 .+ (带伞|不带伞) .*更新 .+ 今天 -?\\d+/-?\\d+° 明天 .+ 后天 .+"));
		detail.findViewById(R.id.ib_back).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void detailScreensWithoutTheirWeatherClose() {
		// Built without the extras they need, both detail screens finish during setup;
		// ServenDayDetailActivity gets nothing but an updatatime of "0".
		assertTrue(Robolectric.buildActivity(LifeIndexDetailActivity.class).setup().get().isFinishing());
		Intent noWeather = new Intent(app, ServenDayDetailActivity.class).putExtra("updatatime", "0");
		assertTrue(Robolectric.buildActivity(ServenDayDetailActivity.class, noWeather).setup().get().isFinishing());
	}

	@Test
	public void forecastLinkOpensBrowserAndOfflineItCloses() throws Exception {
		Activity[] main = new Activity[1];
		// The down arrow opens SimpleBrowserActivity with ApiUrls.primaryUrl as its url extra, and
		// the browser must load exactly that URL.
		start(main)[0].findViewById(R.id.weather_toggle_icon_down).performClick();
		Intent intent = started(main[0]);
		assertEquals(ApiUrls.primaryUrl, intent.getStringExtra("url"));
		SimpleBrowserActivity browser = Robolectric.buildActivity(SimpleBrowserActivity.class, intent).setup().get();
		WebView web = (WebView) ((ViewGroup) browser.findViewById(R.id.main)).getChildAt(0);
		System.out.println("browser loads " + shadowOf(web).getLastLoadedUrl());
		assertEquals(ApiUrls.primaryUrl, shadowOf(web).getLastLoadedUrl());
		// With history available, the back key makes one goBack in the WebView and keeps the
		// activity open. The back button finishes the activity even so.
		shadowOf(web).setCanGoBack(true);
		browser.onBackPressed();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(browser.isFinishing());
		browser.findViewById(R.id.backButton).performClick();
		assertTrue(browser.isFinishing());

		// A null active network counts as offline. The same intent then yields the network-error
		// toast and a browser that finishes during setup.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		browser = Robolectric.buildActivity(SimpleBrowserActivity.class, intent).setup().get();
		System.out.println("offline: " + ShadowToast.getTextOfLatestToast());
		assertEquals("网络链接错误,请检查网络!", ShadowToast.getTextOfLatestToast());
		assertTrue(browser.isFinishing());
	}

	@Test
	public void lifeServicesShowWithIconsAndOpenTheirLink() throws Exception {
		Activity[] main = new Activity[1];
		WeatherCardView card = start(main)[0];
		// The life-service list is fetched after start. showWeather(null) is called only once the
		// stored list holds "Ver":2, so the grid is built from the new list.
		assertTrue(waitFor(() -> LifeIndexCache.getInstance(app).preferences.getString("LifeServiceInfo", "").contains("\"Ver\":2")));
		card.showWeather(null);
		AdapterView<?> grid = (AdapterView<?>) card.findViewById(R.id.hot_game_grid_view);
		// The grid must show four services, and the fourth row's icon background must be a
		// BitmapDrawable, which shows that its image load completed.
		assertTrue(waitFor(() -> grid.getChildCount() == 4 && grid.getChildAt(3).findViewById(R.id.lifeindex_2_item_icon).getBackground() instanceof BitmapDrawable));
		System.out.println("life services:" + text(grid));
		assertEquals(" 快递查询 火车票 机票 酒店", text(grid));
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent link = started(main[0]);
		System.out.println("tap opens " + link.getData());
		// The tapped entry opens its link as the intent's data, here the server's services/2 path.
		assertEquals("http://127.0.0.1:18765/services/2", link.getDataString());
	}

	@Test
	public void locationFixNamesTheFirstCityAndFetchesItsWeather() throws Exception {
		// A network-provider location at 31.23, 121.47 is set as the last known location, and the
		// geocoder below answers with locality 上海市 and sub-locality 黄浦区.
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.23);
		fix.setLongitude(121.47);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
		Address address = new Address(Locale.CHINA);
		address.setLocality("上海市");
		address.setSubLocality("黄浦区");
		locate(address);
		// A stored row under 上海市黄浦区, locality followed by sub-locality, shows that the location
		// named the city and that its weather was fetched.
		boolean fetched = waitFor(() -> LocalWeatherStore.getInstance(app).query("上海市黄浦区") != null);
		AppPrefs prefs = AppPrefs.getInstance(app);
		System.out.println("located: " + prefs.getAutoLocation() + " " + prefs.getLongitude() + "," + prefs.getLatitude() + " weather stored: " + fetched);
		assertTrue(fetched);
		assertEquals("121.47", prefs.getLongitude());
	}

	@Test
	public void withoutFixNothingIsStored() throws Exception {
		com.baidu.location.BDLocation[] got = new com.baidu.location.BDLocation[1];
		// With no address given and no location set, the listener is still called, with latitude
		// Double.MIN_VALUE. The receiver then leaves the auto city 北京 and the empty longitude as
		// they were.
		locate(null).registerLocationListener(l -> got[0] = l);
		assertTrue(waitFor(() -> got[0] != null));
		assertEquals(Double.MIN_VALUE, got[0].getLatitude(), 0);
		assertEquals("北京", AppPrefs.getInstance(app).getAutoLocation());
		assertEquals("", AppPrefs.getInstance(app).getLongitude());
	}

	@Test
	public void aFixAfterTheMainScreenClosesIsDropped() throws Exception {
		// create() alone starts locating. Destroying the activity before the result arrives must
		// keep the listener registered here from being called, and awaitLocating lets any pending
		// locating finish before the count is read.
		ActivityController<WeatherMainActivity> c = Robolectric.buildActivity(WeatherMainActivity.class).create();
		int[] fixes = {0};
		c.get().locationClient.registerLocationListener(l -> fixes[0]++);
		c.destroy();
		TestState.awaitLocating();
		assertEquals(0, fixes[0]);
	}

	/**
	 * Builds a LocationClient as the app does, reaching its private geocoder field by reflection
	 * so that the shadow can return the given address. A null address gives the geocoder no
	 * results. Address lookup is switched on and start() begins locating, so callers must wait for
	 * the outcome.
	 */
	LocationClient locate(Address address) throws Exception {
		LocationClient client = new LocationClient(app);
		Field f = LocationClient.class.getDeclaredField("geocoder");
		f.setAccessible(true);
		if (address != null) shadowOf((Geocoder) f.get(client)).setFromLocation(Arrays.asList(address));
		client.registerLocationListener(new LocationReceiver(app));
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		client.setLocOption(option);
		client.start();
		return client;
	}

	@Test
	public void cacheIsRefreshedOnlyWhenTenMinutesOld() throws Exception {
		WeatherInfo info = WeatherInfo.fromJson(JSON);
		LocalWeatherStore store = LocalWeatherStore.getInstance(app);
		// 540000 ms is nine minutes and 600000 ms is ten. run() executes on this thread: a row
		// younger than ten minutes keeps its time, and a row exactly ten minutes old is refetched
		// and gets a new time.
		String nineMinutes = String.valueOf(System.currentTimeMillis() - 540000L);
		store.save(new WeatherCache(0, "上海", new WeatherCache("上海", info).getEncodedInfo(), nineMinutes));
		new CityWeatherUpdateTask(app, "上海").run();
		assertEquals(nineMinutes, store.query("上海").getTime());
		String tenMinutes = String.valueOf(System.currentTimeMillis() - 600000L);
		store.save(new WeatherCache(0, "上海", new WeatherCache("上海", info).getEncodedInfo(), tenMinutes));
		new CityWeatherUpdateTask(app, "上海").run();
		assertNotEquals(tenMinutes, store.query("上海").getTime());
	}

	@Test
	public void withItsHoursOpenTheFourthCardTakesTheSwipe() throws Exception {
		// A fourth city puts 广州 at index 3, the last page, and only that card opens its hourly
		// list.
		app.getSharedPreferences("weather_preference", 0).edit().putString("user_add_city", "@上海@火星@广州").commit();
		Activity main = Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.weather_pager);
		pager.setCurrentItem(3, false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // splash gone
		for (int j = 0; j < pager.getChildCount(); j++) {
			WeatherCardView card = (WeatherCardView) pager.getChildAt(j);
			if (card.cityId.equals("广州")) card.findViewById(R.id.weather_toggle).performClick();
		}
		int[] at = new int[2];
		pager.getLocationOnScreen(at);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 10; i++) { // a swipe to the right, which the pager would take to page 3
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// The gesture moves right from 40 to 440 px past the pager's left, in 40 px steps over
			// 200 ms and 100 px below its top. The card with open hours must take it, so the pager
			// stays on page 3.
			main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, at[0] + 40 + i * 40, at[1] + 100, 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(3, pager.getCurrentItem());
	}

	@Test
	public void aReusedServiceRowKeepsTheIconOfItsNewEntry() throws Exception {
		Robolectric.buildActivity(WeatherMainActivity.class).setup(); // configures the image loader
		LifeIndexAdapter2 adapter = new LifeIndexAdapter2(app);
		// Each entry's name is its icon URL. The row is first bound to cached and its icon
		// awaited, so that bitmap is in memory before the rebinds.
		CityInfo late = new CityInfo(), cached = new CityInfo();
		late.name = "http://127.0.0.1:18765/icons/7.png";
		cached.name = "http://127.0.0.1:18765/icons/8.png";
		adapter.setItems(Arrays.asList(cached));
		View row = adapter.getView(0, null, null);
		View icon = row.findViewById(R.id.lifeindex_2_item_icon);
		assertTrue(waitFor(() -> icon.getBackground() instanceof BitmapDrawable));
		Bitmap shown = ((BitmapDrawable) icon.getBackground()).getBitmap();
		adapter.setItems(Arrays.asList(late));
		adapter.getView(0, row, null); // its icon is still loading when the row is bound again
		adapter.setItems(Arrays.asList(cached));
		// Bound back to cached, the row shows its bitmap from memory. When late's load completes
		// afterwards, the row must not take late's bitmap.
		adapter.getView(0, row, null);
		// late's bitmap appearing in the memory cache shows its load has finished, and the idle
		// that follows delivers any display it posts.
		assertTrue(waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(late.name, ImageLoader.getInstance().getMemoryCache()).isEmpty()));
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(shown, ((BitmapDrawable) icon.getBackground()).getBitmap());
	}

	/**
	 * Lenient JSON with single quotes and unquoted keys, empty hour and seven-day lists and no UV
	 * field. WeatherInfo.fromJson must accept it.
	 */
	static final String JSON = "{Temperature:'12',MaxTemperature:'15',MinTemperature:'8',WeatherType:1,Humidity:'40%',WindPower:'2级',"
			+ "AirQuality:3,PM25:'88',HourWeather:[],SevenDayWeather:[]}";

	@Test
	public void absentUvReadsModerateAndAirQualityHasItsLevelText() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A card built outside the main activity starts with the "?" tag, and showWeather fills it
		// on this thread.
		WeatherCardView card = new WeatherCardView(activity, "测试", new ViewPagerTab(activity));
		assertEquals("?", card.iconContainer.getTag());
		card.showWeather(new WeatherCache("测试", WeatherInfo.fromJson(JSON)));
		// With no UV field, air_quality reads 中等; AirQuality 3 gives 轻度污染 in the comfort view.
		assertEquals("中等", ((TextView) card.findViewById(R.id.air_quality)).getText().toString());
		assertEquals("轻度污染", ((TextView) card.findViewById(R.id.comfort)).getText().toString());
		assertEquals("12", card.iconContainer.getTag());
	}
}
