/*
 * Drives UpdataActivity through one update under Robolectric. An UpdataInfo goes in as the
 * "WeatherUpdataBean" extra, and its title and version show in two text views. A button click
 * starts a download from the local WeatherServer, and the activity then starts an install intent
 * whose data path is the saved apk. A second activity built from the same intent must start that
 * same install intent as soon as its button is clicked, because the file is already in place.
 */
package com.britedor.updata;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.britedor.c.ToastUtils;
import com.britedor.weather.R;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import weatherserver.WeatherServer;

/** UpdataActivity started with an UpdataInfo extra: shows it, downloads the apk, then installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpdataActivityTest {

	@BeforeClass
	public static void server() throws Exception {
		// The server must be listening before the test builds its url; 18765 is the port that
		// info.url points to.
		WeatherServer.start(18765);
		// Clears ToastUtils' static toast field before any test in this class runs.
		ToastUtils.toast = null;
	}

	@Test
	public void showsInfoDownloadsThenInstalls() throws Exception {
		UpdataInfo info = new UpdataInfo();
		info.title = "天气新版";
		info.version = "1.3";
		info.url = "http://127.0.0.1:18765/files/weather-1.3.apk";
		// The suffix goes into the saved file name: "_1.3" gives
		// britedor/download/com.britedor.weather_1.3.apk, the path checked below.
		info.fileSuffix = "_1.3";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdataActivity.class).putExtra("WeatherUpdataBean", info);
		UpdataActivity a = Robolectric.buildActivity(UpdataActivity.class, intent).setup().get();
		assertEquals("天气新版", ((TextView) a.findViewById(R.id.updata_title)).getText().toString());
		assertEquals("1.3", ((TextView) a.findViewById(R.id.updata_content)).getText().toString());
		a.findViewById(R.id.updata_btn).performClick();
		assertEquals("正在加载最新版本,请稍后!", ShadowToast.getTextOfLatestToast());
		Intent install = null;
		// The download runs off the main thread. The loop polls up to 200 times at 50 ms, about 10
		// seconds, and idles the main looper each round so that results posted to it run. It stops
		// at the first started activity.
		for (int i = 0; i < 200 && install == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(a).getNextStartedActivity();
		}
		File apk = new File(Environment.getExternalStorageDirectory(), "britedor/download/com.britedor.weather_1.3.apk");
		System.out.println("updata download: " + install + " " + apk.length() + " bytes");
		// If nothing started in time, install is still null and this line throws instead of
		// failing an assertion.
		assertEquals(apk.getPath(), install.getData().getPath());

		UpdataActivity b = Robolectric.buildActivity(UpdataActivity.class, intent).setup().get();
		b.findViewById(R.id.updata_btn).performClick();
		// This is checked with no wait, so the second click must start the install within
		// performClick.
		assertEquals(apk.getPath(), shadowOf(b).getNextStartedActivity().getData().getPath());
	}
}
