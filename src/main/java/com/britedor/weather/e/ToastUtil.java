/*
 * Shows short toasts through one shared Toast, so a new message replaces the text shown instead of
 * queuing another toast.
 */
package com.britedor.weather.e;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
	public static Toast toast;

	public static void showToast(Context ctx, String text) {
		// The first caller's context creates the toast, and the toast keeps holding it.
		if (toast == null) {
			toast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}
}
