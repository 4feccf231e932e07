/*
 * Thin singleton facade that forwards a url to the library's image loader and passes back only
 * successful bitmaps.
 */
package com.britedor.library.image;

import android.graphics.Bitmap;
import android.view.View;

import com.britedor.a.b.f.BitmapCallback;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads a bitmap by URL through the Universal Image Loader that WeatherMainActivity configures, and
 * hands it to a BitmapCallback. A failed load calls nothing.
 */
public final class ImageLoader {
	private static ImageLoader instance;

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public void load(String url, final BitmapCallback callback) {
		// The library class has the same simple name, so it is fully qualified. Only
		// onLoadingComplete is overridden, so failures and cancels fall to
		// SimpleImageLoadingListener's empty methods.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				callback.onBitmapLoaded(loadedImage);
			}
		});
	}
}
