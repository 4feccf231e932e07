package com.britedor.weather.activity.weather;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.britedor.a.b.f.BitmapCallback;

/**
 * Puts a loaded bitmap on the icon of the holder it was created with.
 */
final class LifeIconLoadCallback implements BitmapCallback {
	final LifeIndexAdapter2 adapter;
	private final ViewHolder holder;
	private final Object url;

	LifeIconLoadCallback(LifeIndexAdapter2 adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
		url = holder.icon.getTag();
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		// The bitmap is set as the view's background, not its image source. A row bound again since
		// holds another tag and keeps its icon.
		if (holder.icon.getTag() == url) {
			holder.icon.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
	}
}
