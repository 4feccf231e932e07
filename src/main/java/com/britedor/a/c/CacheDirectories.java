/*
 * Picks a cache directory in fallback order. First comes a themecache folder under
 * Constants.CACHE_ROOT, used when external storage is preferred, mounted and writable by
 * permission. Next comes the app's internal cache dir. Last comes a path built under external
 * storage.
 */
package com.britedor.a.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.britedor.a.b.Constants;

import java.io.File;
import java.io.IOException;

public final class CacheDirectories {

	private static File getThemeCacheDir() {
		File cacheDir = new File(Constants.CACHE_ROOT, "themecache");
		if (!cacheDir.exists()) {
			// A failed mkdirs returns null, which makes getCacheDirectory fall back to the
			// internal cache dir.
			if (!cacheDir.mkdirs()) {
				Logger.warn("Unable to create external cache directory");
				return null;
			}
			// The .nomedia file is only attempted when the folder was just created. If it fails,
			// this only logs, and the folder is still returned.
			try {
				new File(cacheDir, ".nomedia").createNewFile();
			} catch (IOException e) {
				Logger.info("Can't create \".nomedia\" file in application external cache directory");
			}
		}
		return cacheDir;
	}

	public static File getCacheDirectory(Context context,
			boolean preferExternal) {
		File appCacheDir = null;
		String externalStorageState;
		try {
			externalStorageState = Environment.getExternalStorageState();
		} catch (NullPointerException e) {
			externalStorageState = "";
		} catch (IncompatibleClassChangeError e) {
			externalStorageState = "";
		}
		if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState)
				&& hasExternalStoragePermission(context)) {
			appCacheDir = getThemeCacheDir();
		}
		if (appCacheDir == null) {
			appCacheDir = context.getCacheDir();
		}
		if (appCacheDir == null) {
			// This path is only built and returned here. It is not created on disk.
			String cacheDirPath = Environment.getExternalStorageDirectory()
					+ "/PandaHome2/" + context.getPackageName() + "/cache/";
			Logger.warn(
					"Can't define system cache directory! '%s' will be used.",
					cacheDirPath);
			appCacheDir = new File(cacheDirPath);
		}
		return appCacheDir;
	}

	private static boolean hasExternalStoragePermission(Context context) {
		int perm = context
				.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
		return perm == PackageManager.PERMISSION_GRANTED;
	}

}
