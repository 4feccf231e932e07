/*
 * Callback that receives a bitmap once loading has finished.
 */
package com.britedor.a.b.f;

import android.graphics.Bitmap;

public interface BitmapCallback {

	void onBitmapLoaded(Bitmap bitmap);

}
