/*
 * Drives a WeatherCardView's hot-game button twice against a local WeatherServer. On the first
 * press the game is not installed, so the press must end in an install intent for the downloaded
 * apk. The package and a MAIN/LAUNCHER activity for GAME are then registered in the shadow package
 * manager, and the second press must start that activity.
 */
package com.britedor.weather.activity.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;

import com.britedor.weather.R;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import weatherserver.WeatherServer;

/** The hot-game button on the weather card: download when absent, launch when installed. */
@RunWith(RobolectricTestRunner.class)
public class HotGameTest {
	static final String GAME = "com.wali.jianxiashijie3D.kaopu";

	@BeforeClass
	public static void server() throws Exception {
		// Started once for the class, before any card exists, so the download that the first press
		// triggers has a server to reach.
		WeatherServer.start(18765);
	}

	@Test
	public void downloadsTheGameThenLaunchesItOnceInstalled() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WeatherCardView card = new WeatherCardView(activity, "北京", null);
		card.findViewById(R.id.hot_game_button).performClick();
		Intent install = null;
		// The download finishes off the main thread, so this loop polls. Each of up to 200 rounds
		// sleeps 50 ms and drains the main looper, about 10 s in all. If no intent arrives,
		// install stays null and the assertions below fail.
		for (int i = 0; i < 200 && install == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(activity).getNextStartedActivity();
		}
		File apk = new File(Environment.getExternalStorageDirectory(), "britedor/download/jianxiashijie.apk");
		System.out.println("hot game: " + install + " " + apk.length() + " bytes");
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The intent's data must point at the apk file under external storage, so the download's
		// target path is checked as well as the MIME type.
		assertEquals(apk.getPath(), install.getData().getPath());

		PackageInfo info = new PackageInfo();
		info.packageName = GAME;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = GAME;
		// Installing the package alone gives the card nothing to launch; the launcher ResolveInfo
		// registered below is what the second press resolves.
		shadowOf(activity.getPackageManager()).installPackage(info);
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.name = GAME + ".Main";
		launcher.activityInfo.packageName = GAME;
		launcher.activityInfo.applicationInfo = info.applicationInfo;
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(GAME), launcher);
		// Same button, now with the package present, so it takes the launch branch. The started
		// intent is read at once with no idling, so the launch must happen within the click.
		card.findViewById(R.id.hot_game_button).performClick();
		assertEquals(GAME + ".Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
