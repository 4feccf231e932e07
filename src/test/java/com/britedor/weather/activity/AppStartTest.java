/*
 * Runs the launcher intent through WeatherMainActivity and checks, in order, the splash countdown
 * from 3 to 0 seconds and its hiding, the weather tab with the located city and an update text,
 * the calendar tab showing the current year and month, and the two-press Back exit. Background
 * work is held back by putting a single-thread executor into ExecutorUtil's static field. That
 * executor's first task blocks on a latch, so every task the app queues waits behind it until the
 * splash has been checked. screenText flattens the visible text of a view tree for the assertions.
 */
package com.britedor.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.TestState;
import com.britedor.weather.d.AppPrefs;
import com.britedor.weather.db.LocalWeatherStore;
import com.britedor.weather.e.ExecutorUtil;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import weatherserver.WeatherServer;

/**
 * The app's start, as the README's start command runs it: the launcher intent, the splash, the
 * weather tab with the auto-located city's card, the calendar tab and the exit by Back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@BeforeClass
	public static void startServer() throws Exception {
		WeatherServer.start(18765);
	}

	@Test
	public void startShowsSplashThenWeatherAndCalendar() throws Exception {
		// Clears the store and preference singletons so that a former test's cities and cached
		// weather don't reach the weather tab.
		TestState.reset(LocalWeatherStore.class, AppPrefs.class);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.britedor.weather", WeatherMainActivity.class.getName());
		// Network answers come after the start, as on a device: the app's background tasks wait at
		// a gate until the splash has been seen.
		CountDownLatch gate = new CountDownLatch(1);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		// This task occupies the executor's only thread until countDown, so tasks queued after it
		// cannot start.
		executor.execute(() -> {
			try {
				gate.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		Field executorField = ExecutorUtil.class.getDeclaredField("executor");
		executorField.setAccessible(true);
		// The field is swapped before setup(), so the activity's first queued tasks already go to
		// the blocked executor.
		executorField.set(null, executor);
		ActivityController<WeatherMainActivity> controller = Robolectric.buildActivity(WeatherMainActivity.class, launcher).setup();
		WeatherMainActivity activity = controller.get();
		View splash = activity.findViewById(R.id.splashScreen);
		TextView countdown = (TextView) activity.findViewById(R.id.countdownText);
		StringBuilder seen = new StringBuilder(countdown.getText());
		for (int i = 0; i < 3; i++) {
			// Each idleFor moves the main looper's clock one second, so each step runs one
			// countdown tick. The four captured texts must read 3, 2, 1 and 0 seconds.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			seen.append(' ').append(countdown.getText());
		}
		System.out.println("splash: " + seen + ", then " + (splash.getVisibility() == View.GONE ? "hidden" : "shown"));
		assertEquals("3秒 2秒 1秒 0秒", seen.toString());
		assertEquals(View.GONE, splash.getVisibility());

		// Releasing the gate lets the queued tasks run on the executor thread. The field is then
		// set back to null, ending the swap.
		gate.countDown();
		executorField.set(null, null);
		ViewGroup content = (ViewGroup) activity.findViewById(R.id.contentContainer);
		String weather = "";
		// Both real time and looper time advance 100 ms per step, for up to 10 seconds. Answers
		// come from a background thread and are shown through the main looper, so both clocks must
		// move. The loop ends once "更新" appears.
		for (int i = 0; i < 100 && !weather.contains("更新"); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			weather = screenText(content);
		}
		System.out.println("weather tab:" + weather);
		assertTrue(weather, weather.contains("北京") && weather.contains("更新"));

		activity.findViewById(R.id.calendarTabIcon).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String calendar = screenText(content);
		System.out.println("calendar tab:" + calendar);
		Calendar now = Calendar.getInstance();
		// One is added to the month because Calendar.MONTH counts January as 0.
		assertTrue(calendar, calendar.contains(String.valueOf(now.get(Calendar.YEAR))) && calendar.contains(String.valueOf(now.get(Calendar.MONTH) + 1)));

		// A down and an up event are both sent, as a real key press would. The first press must
		// only show the exit tip, and the second must finish the activity.
		pressBack(activity);
		System.out.println("first Back: " + ShadowToast.getTextOfLatestToast());
		assertEquals(activity.getString(R.string.tips_exit), ShadowToast.getTextOfLatestToast());
		pressBack(activity);
		System.out.println("second Back: " + (activity.isFinishing() ? "the app exits" : "still open"));
		assertTrue(activity.isFinishing());
	}

	private static void pressBack(WeatherMainActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The texts of the shown views, in screen order. */
	static String screenText(View view) {
		StringBuilder text = new StringBuilder();
		// A view that is not VISIBLE adds nothing, and neither does anything below it, so a GONE
		// splash or a hidden tab leaves no text.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Each text gets a leading space and has its newlines turned into spaces, so a tree
			// holding "北京" and "晴" reads " 北京 晴".
			text.append(' ').append(((TextView) view).getText().toString().replace('\n', ' '));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text.append(screenText(((ViewGroup) view).getChildAt(i)));
			}
		}
		return text.toString();
	}
}
