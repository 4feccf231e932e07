/*
 * Immutable image request spec with a fixed size, a scale type and an optional key that feeds the
 * cache key.
 */
package com.britedor.a.b.e;

import android.text.TextUtils;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class FixedImageSpec implements ImageSpec {
	protected final String key;

	protected final ImageSize size;

	protected final ViewScaleType scaleType;

	/**
	 * Throws IllegalArgumentException on a null size or scale type. The key may be null or empty.
	 */
	public FixedImageSpec(String key, ImageSize imageSize, ViewScaleType scaleType) {
		if (imageSize == null) {
			throw new IllegalArgumentException("imageSize must not be null");
		}
		if (scaleType == null) {
			throw new IllegalArgumentException("scaleType must not be null");
		}
		this.key = key;
		this.size = imageSize;
		this.scaleType = scaleType;
	}

	@Override
	public final int getWidth() {
		return size.getWidth();
	}

	@Override
	public final int getHeight() {
		return size.getHeight();
	}

	@Override
	public final ViewScaleType getScaleType() {
		return scaleType;
	}

	@Override
	public final int getCacheKey() {
		// A null or empty key falls back to Object's identity hash, so keyless specs get a
		// per-instance key. Specs that share a key get equal cache keys.
		return TextUtils.isEmpty(key) ? super.hashCode() : key.hashCode();
	}

}
