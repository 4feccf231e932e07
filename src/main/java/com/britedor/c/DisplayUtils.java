/*
 * Screen measurement helpers that read display metrics from the context's resources. The dp
 * conversion caches the density in a static field after its first call.
 */
package com.britedor.c;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class DisplayUtils {

	/**
	 * Returns shortest screen side (depends on orientation):<br />
	 * - Portrait orientation: screen width<br />
	 * - landscape orientation: screen height
	 */
	public static int getShortestScreenSide(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		boolean isLandscape =
				context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		return isLandscape ? metrics.heightPixels : metrics.widthPixels;
	}

	private static float density = 0;
	private static float scaleCache = 0;

	public static int getFourDpInPixels(Context context) {
		// Density is fetched only while the cache is 0. Later calls ignore the context passed in.
		if (density > 0) {
			// Adding 0.5 rounds to the nearest pixel. With density 2.625, 10.5 + 0.5 truncates to
			// 11.
			return (int) (4.0f * density + 0.5f);
		} else {
			density = context.getResources().getDisplayMetrics().density;
			return (int) (4.0f * density + 0.5f);
		}
	}

}
