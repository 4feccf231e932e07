/*
 * Checks the weather widget in two forms: the RemoteViews that WeatherWidgetProvider and
 * MinuteTickTask push through AppWidgetManager, and the in-app WeatherWidgetView. Both show the
 * date, the weekday, clock images and the cached temperature of the auto-located city.
 * cacheAutoCity writes that cache with a chosen age, and afterCityUpdate shows that a city-update
 * broadcast refreshes it only when it is six hours old. ProviderViews captures provider-wide
 * updates so the drawn views can be inflated and inspected.
 */
package com.britedor.weather.widgetbg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.TestState;
import com.britedor.weather.activity.WeatherMainActivity;
import com.britedor.weather.activity.weather.WeatherUpdater;
import com.britedor.weather.c.WeatherCache;
import com.britedor.weather.c.WeatherInfo;
import com.britedor.weather.d.AppPrefs;
import com.britedor.weather.db.LocalWeatherStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;
import java.util.Locale;

import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherWidgetTest.ProviderViews.class)
public class WeatherWidgetTest {
	private static final long HOUR = 60 * 60 * 1000L;
	private Application app;

	/** Keeps what is drawn for the whole provider, which Robolectric's widget manager drops. */
	@Implements(AppWidgetManager.class)
	public static class ProviderViews extends ShadowAppWidgetManager {
		/**
		 * Static so tests can read and reset it. Each update replaces the last, so null after a
		 * run means nothing was drawn.
		 */
		static RemoteViews drawn;

		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			drawn = views;
		}
	}

	@BeforeClass
	public static void startServer() throws Exception {
		WeatherServer.start(18765);
	}

	@Before
	public void setUp() throws Exception {
		// Resets the store and preferences singletons so each test starts with no cached weather.
		TestState.reset(LocalWeatherStore.class, AppPrefs.class);
		ProviderViews.drawn = null;
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Stores temperature 23 and weather type 1 for whichever city AppPrefs holds as the auto
	 * location, timestamped age ms ago. Age 0 means fresh; 6 * HOUR makes the row six hours old.
	 */
	private void cacheAutoCity(long age) {
		WeatherInfo info = new WeatherInfo();
		info.temperature = "23";
		info.weatherType = 1;
		String encoded = new WeatherCache("", info).getEncodedInfo();
		String city = AppPrefs.getInstance(app).getAutoLocation();
		LocalWeatherStore.getInstance(app).save(new WeatherCache(0, city, encoded,
				String.valueOf(System.currentTimeMillis() - age)));
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Expects today's date as month+1 月 day 日 and the Chinese long weekday name, plus drawables in
	 * the hour and minute images.
	 */
	private static void assertClock(View root) {
		Calendar cal = Calendar.getInstance();
		assertEquals((cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DATE) + "日",
				text(root, R.id.WeatherSubPageDetailSummaryContentDateText));
		assertEquals(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.CHINA),
				text(root, R.id.WeatherSubPageDetailSummaryContentWeekText));
		assertNotNull(((ImageView) root.findViewById(R.id.WeatherSubPageDetailSummaryContentHourImage1)).getDrawable());
		assertNotNull(((ImageView) root.findViewById(R.id.WeatherSubPageDetailSummaryContentMinuteImage2)).getDrawable());
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private WeatherWidgetView attach(Activity activity) {
		activity.setContentView(R.layout.weather_widget_view);
		idle();
		// The layout's root is a WeatherWidgetView, the first child of the content frame.
		return (WeatherWidgetView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void providerEnableAndUpdateDrawTheWidget() {
		cacheAutoCity(0);
		// createWidget enables and updates the provider, which must start WeatherTimerService and
		// draw views for the whole provider.
		shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidgetProvider.class, R.layout.widget_layout_1);

		assertEquals(WeatherTimerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// The captured RemoteViews are applied into a throwaway parent to get real views to check.
		View widget = ProviderViews.drawn.apply(app, new FrameLayout(app));
		assertClock(widget);
		assertEquals("23°", text(widget, R.id.WeatherSubPageDetailSummaryContentTempText));
		assertNotNull(((ImageView) widget.findViewById(R.id.WeatherSubPageDetailSummaryContentIconImage)).getDrawable());

		widget.findViewById(R.id.WeatherSubPageDetailSummaryContent).performClick();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(WeatherMainActivity.class.getName(), opened.getComponent().getClassName());
		// Tapping the summary opens the main screen with tab 1.
		assertEquals(1, opened.getIntExtra("tab", 0));
	}

	@Test
	public void minuteTickRedrawsOnlyWhenTheMinuteChanged() {
		// The service is built but not created. The task records the minute it drew in lastMinute
		// and redraws only when the current minute differs, so a second run within the same minute
		// leaves drawn null.
		WeatherTimerService service = Robolectric.buildService(WeatherTimerService.class).get();
		MinuteTickTask task = new MinuteTickTask(service);
		task.run();
		assertEquals(Calendar.getInstance().get(Calendar.MINUTE), service.lastMinute);
		assertClock(ProviderViews.drawn.apply(app, new FrameLayout(app)));

		ProviderViews.drawn = null;
		task.run();
		assertNull(ProviderViews.drawn);
	}

	@Test
	public void viewWithCachedCityShowsItsWeatherAndTapsOpenMainScreen() {
		cacheAutoCity(0);
		Activity activity = Robolectric.setupActivity(Activity.class);
		WeatherWidgetView view = attach(activity);
		assertClock(view);
		assertEquals("23°", text(view, R.id.WeatherSubPageDetailSummaryContentTempText));
		assertNotNull(view.weatherIcon.getDrawable());

		view.findViewById(R.id.WeatherSubPageDetailSummaryContentDateText).performClick();
		// Tapping the date opens tab 2. The temperature opens the main screen with no tab extra,
		// so the -1 default comes back.
		assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("tab", 0));
		view.findViewById(R.id.WeatherSubPageDetailSummaryContentTempText).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(WeatherMainActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(-1, opened.getIntExtra("tab", -1));
	}

	@Test
	public void viewWithoutCacheShowsTimeThenWeatherOnTimeChange() {
		WeatherWidgetView view = attach(Robolectric.setupActivity(Activity.class));
		assertClock(view);
		// Without a cache the clock still shows, but the temperature is empty and there is no
		// icon. The next time-tick broadcast rereads the cache.
		assertEquals("", text(view, R.id.WeatherSubPageDetailSummaryContentTempText));
		assertNull(view.weatherIcon.getDrawable());

		cacheAutoCity(0);
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		assertEquals("23°", text(view, R.id.WeatherSubPageDetailSummaryContentTempText));
	}

	@Test
	public void viewLocatesAndTakesUpdatesAgainAfterADetach() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		WeatherWidgetView view = new WeatherWidgetView(activity, null);
		int[] fixes = {0};
		// Counts locations delivered to the view's client. Attaching starts locating; after a
		// detach, the result that arrives must not be delivered, and reattaching must deliver one.
		view.locationClient.registerLocationListener(l -> fixes[0]++);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		content.addView(view);
		content.removeView(view);
		TestState.awaitLocating();
		assertEquals(0, fixes[0]); // the fix that comes once the view is gone is dropped
		content.addView(view);
		TestState.awaitLocating();
		assertEquals(1, fixes[0]);
		cacheAutoCity(0);
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		assertEquals("23°", text(view, R.id.WeatherSubPageDetailSummaryContentTempText));
	}

	private long cacheAge() {
		String city = AppPrefs.getInstance(app).getAutoLocation();
		// The age of the stored row, whose time string holds epoch milliseconds.
		return System.currentTimeMillis() - Long.parseLong(LocalWeatherStore.getInstance(app).query(city).getTime());
	}

	private WeatherWidgetView afterCityUpdate(long cacheAge) throws Exception {
		cacheAutoCity(cacheAge);
		WeatherWidgetView view = attach(Robolectric.setupActivity(Activity.class));
		// The broadcast carries no extras, so only the cache age decides whether a refresh
		// happens. The loop then gives the fetch about 3 s of real time, draining posted work as
		// it goes.
		app.sendBroadcast(new Intent(WeatherUpdater.cityUpdateAction));
		idle();
		for (int i = 0; i < 30; i++) { // a refresh saves the server's weather, then broadcasts it
			Thread.sleep(100);
			idle();
		}
		return view;
	}

	@Test
	public void cacheSixHoursOldRefreshesAllCities() throws Exception {
		WeatherWidgetView view = afterCityUpdate(6 * HOUR);
		// At six hours the refresh replaced the row, so the row is under an hour old and the view
		// shows its new temperature.
		assertTrue(cacheAge() < HOUR);
		String city = AppPrefs.getInstance(app).getAutoLocation();
		assertEquals(LocalWeatherStore.getInstance(app).query(city).getWeatherInfo().temperature + "°",
				text(view, R.id.WeatherSubPageDetailSummaryContentTempText));
	}

	@Test
	public void cacheUnderSixHoursOldIsKept() throws Exception {
		afterCityUpdate(5 * HOUR);
		// At five hours the row is kept, its time unchanged.
		assertTrue(cacheAge() >= 5 * HOUR);
	}
}
