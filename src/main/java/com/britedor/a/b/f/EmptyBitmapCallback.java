/*
 * No-op bitmap callback for callers that must pass one but ignore the result.
 */
package com.britedor.a.b.f;

import android.graphics.Bitmap;

public final class EmptyBitmapCallback implements BitmapCallback {

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
	}

}
