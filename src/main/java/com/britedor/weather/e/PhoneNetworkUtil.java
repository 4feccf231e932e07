/*
 * Static helpers for device identifiers, this app's version and network state. Most of them turn a
 * failure or a null result into an empty string, 0 or false.
 */
package com.britedor.weather.e;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * 电话相关工具类
 */
public final class PhoneNetworkUtil {
	private static boolean logEnabled = false;
	public static boolean debugEnabled = false;

	/**
	 * Returns "" when the telephony service is missing, when getDeviceId throws, or when it
	 * returns null.
	 */
	public static String getDeviceId(Context ctx) {
		String deviceId = "";
		TelephonyManager manager = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (manager != null) {
			try {
				deviceId = manager.getDeviceId();
			} catch (Exception e) {
				e.printStackTrace();
				deviceId = null;
			}
		}
		if (deviceId == null)
			deviceId = "";
		return deviceId;
	}

	private static String getAppVersionName(Context ctx, String pkgName) {
		String versionName = "";
		try {
			PackageManager manager = ctx.getPackageManager();
			versionName = manager.getPackageInfo(pkgName,
					PackageManager.GET_META_DATA).versionName;
		} catch (Exception e) {
			Log.e("TelephoneUtil", e.toString());
		}
		return versionName;
	}

	private static int getAppVersionCode(Context ctx, String pkgName) {
		int versionCode = 0;
		try {
			PackageManager manager = ctx.getPackageManager();
			versionCode = manager.getPackageInfo(pkgName,
					PackageManager.GET_INSTRUMENTATION).versionCode;
		} catch (Exception e) {
			Log.e("TelephoneUtil", e.toString());
		}
		return versionCode;
	}

	public static String getSubscriberId(Context ctx) {
		String subscriberId = "";
		TelephonyManager manager = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (manager != null) {
			// Unlike getDeviceId, exceptions here are not caught and reach the caller; a null id
			// becomes "".
			subscriberId = manager.getSubscriberId();
		}
		if (subscriberId == null)
			subscriberId = "";
		return subscriberId;
	}

	public static String getAppVersionNameOf(Context ctx) {
		return getAppVersionName(ctx, ctx.getPackageName());
	}

	public static int getAppVersionCodeOf(Context ctx) {
		return getAppVersionCode(ctx, ctx.getPackageName());
	}

	/**
	 * Synchronized on the class. It returns true only when an active network reports both
	 * available and connected, and false for a null context.
	 */
	public static synchronized boolean isNetworkAvailable(Context ctx) {
		boolean available = false;
		if (ctx != null) {
			ConnectivityManager manager = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager != null) {
				NetworkInfo info = manager.getActiveNetworkInfo();
				if (info != null) {
					if (info.isAvailable() && info.isConnected())
						available = true;
				}
			}
		}
		return available;
	}
}
