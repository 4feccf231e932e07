/*
 * Runs UpdateCheckTask against a local WeatherServer with different served versions and drives
 * WeatherUpdataActivity from download to install. The served version is shared static state, so
 * each test sets it first and the class restores 1.1 at the end. A served 1.0 opens nothing, while
 * 1.1 or above opens the update screen with a CachedRecord holding the version and the apk URL.
 */
package com.britedor.weather.updatamanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.c.CachedRecord;
import com.britedor.weather.e.ToastUtil;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import weatherserver.WeatherServer;

/** The update check against the server stand-in and the update screen's install-or-download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {
	final Application app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void server() throws Exception {
		WeatherServer.start(18765);
		ToastUtil.toast = null;
	}

	@AfterClass
	public static void defaultVersion() {
		// Restores the served version to 1.1 for classes that run later against the same server.
		WeatherServer.setVersion("1.1");
	}

	@Test
	public void onlyANewerVersionOpensTheUpdateScreen() {
		WeatherServer.setVersion("1.0");
		// run() is called directly, so the check completes on this thread and whatever it started
		// can be read at once.
		new UpdateCheckTask(app).run();
		assertNull(shadowOf(app).getNextStartedActivity());

		WeatherServer.setVersion("1.1");
		new UpdateCheckTask(app).run();
		Intent started = shadowOf(app).getNextStartedActivity();
		// The record's key holds the served version and its value the apk URL.
		CachedRecord record = (CachedRecord) started.getSerializableExtra("WeatherUpdataBean");
		assertEquals(WeatherUpdataActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("1.1", record.key);
		assertEquals("http://127.0.0.1:18765/files/weather-1.1.apk", record.value);
	}

	@Test
	public void updateScreenDownloadsThenInstalls() throws Exception {
		WeatherServer.setVersion("1.2");
		new UpdateCheckTask(app).run();
		Intent intent = shadowOf(app).getNextStartedActivity();
		WeatherUpdataActivity a = Robolectric.buildActivity(WeatherUpdataActivity.class, intent).setup().get();
		assertEquals("天气 1.2", ((TextView) a.findViewById(R.id.WeatherUpdataTitleText)).getText().toString());
		assertEquals("新版本 1.2: 更准的预报,更快的刷新", ((TextView) a.findViewById(R.id.WeatherUpdataDescText)).getText().toString());
		// The apk for 1.2 is absent, so the click shows the loading toast, starts the download and
		// finishes the screen. The file arrives later, hence the polling below for up to about 10
		// s.
		a.findViewById(R.id.WeatherUpdataActionControlBtn).performClick();
		assertEquals("正在加载最新缤果天气,请稍后!", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		// The downloaded file's name is built from the version.
		File apk = new File(Environment.getExternalStorageDirectory(), "britedor/download/BinguoWeather1.2.apk");
		Intent install = null;
		for (int i = 0; i < 200 && install == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(a).getNextStartedActivity();
		}
		System.out.println("update download: " + install + " " + apk.length() + " bytes");
		assertEquals(apk.getPath(), install.getData().getPath());
		assertEquals("application/vnd.android.package-archive", install.getType());

		// the apk is there now: the button installs it at once
		WeatherUpdataActivity b = Robolectric.buildActivity(WeatherUpdataActivity.class, intent).setup().get();
		// Same intent, but the file now exists, so the click starts the install intent at once,
		// with no polling.
		b.findViewById(R.id.WeatherUpdataActionControlBtn).performClick();
		assertEquals(apk.getPath(), shadowOf(b).getNextStartedActivity().getData().getPath());
	}

	@Test
	public void updateScreensWithoutTheirRecordClose() {
		// Without the WeatherUpdataBean record, both update screens finish during setup.
		assertTrue(Robolectric.buildActivity(WeatherUpdataActivity.class).setup().get().isFinishing());
		assertTrue(Robolectric.buildActivity(com.britedor.updata.UpdataActivity.class).setup().get().isFinishing());
	}
}
