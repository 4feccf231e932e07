/*
 * Shared constants: the log tag and the image cache root, whose external storage path is read
 * once, when the class first loads.
 */
package com.britedor.a.b;

import android.os.Environment;

public final class Constants {
	public static final String LOG_TAG = "ImageLoader";
	/** Root of the image caches on external storage. */
	public static final String CACHE_ROOT = Environment.getExternalStorageDirectory().getPath() + "/britedor/cache";
}
