/*
 * Single-method source that hands out a bitmap on request.
 */
package com.britedor.a.b.g;

import android.graphics.Bitmap;

public interface BitmapProvider {

	Bitmap getBitmap();

}
