package com.britedor.a.b.e;

import com.britedor.a.b.a.ScaleType;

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
	 * Returns {@link ScaleType} for image request.
	 */
	ScaleType getScaleType();

	/**
	 * Returns hash code of image specification.
	 */
	int getCacheKey();
}
