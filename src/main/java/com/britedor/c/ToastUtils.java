/*
 * Reuses one static toast, so a new message replaces the text of the one shown. The first caller's
 * context is kept.
 */
package com.britedor.c;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

	public static Toast toast;

	public static void show(Context context, String text) {
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

}
