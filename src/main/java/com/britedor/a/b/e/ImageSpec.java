package com.britedor.a.b.e;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * Describes an image request: the target size, the scaling mode and a key for caching.
 */
public interface ImageSpec {

	/**
	 * Returns the requested width.
	 */
	int getWidth();

	/**
	 * Returns the requested height.
	 */
	int getHeight();

	/**
	 * Returns {@link ViewScaleType} for image request.
	 */
	ViewScaleType getScaleType();

	/**
	 * Returns hash code of image specification.
	 */
	int getCacheKey();
}
