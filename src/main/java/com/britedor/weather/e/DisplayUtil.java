/*
 * Screen helpers: the width of the display in portrait terms, and dp to pixel conversion.
 */
package com.britedor.weather.e;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class DisplayUtil {

	private static float density = 0.0f;
	private static float scaledDensity = 0.0f;

	public static int getScreenWidth(Context ctx) {
		DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
		int orientation = ctx.getResources().getConfiguration().orientation;
		// In landscape the sides swap, so heightPixels gives the width the screen has in portrait.
		boolean isHorizontal = orientation == Configuration.ORIENTATION_LANDSCAPE;
		if (isHorizontal)
			return metrics.heightPixels;
		else
			return metrics.widthPixels;
	}

	public static int dpToPx(Context ctx, float dp) {
		// Density is read once and cached. Adding 0.5 rounds the result, so 13dp at density 1.5
		// gives 19.5 + 0.5, which is 20px.
		if (density > 0) {
			return (int) (density * dp + 0.5f);
		} else {
			density = ctx.getResources().getDisplayMetrics().density;
			return (int) (density * dp + 0.5f);
		}
	}
}
