/*
 * Size arithmetic for decoding images. It resolves a request's target size, picks an integer
 * sample size and a post-decode scale ratio, and caps results by maxBitmapSize. That cap is read
 * once from the GL max texture size when the class loads.
 */
package com.britedor.a.c;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.britedor.a.b.e.ImageSpec;

public final class ImageSizeUtils {

	private static ImageSize maxBitmapSize;

	static {
		int[] maxTextureSize = new int[1];
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
		// The array starts at 0, so if the query writes nothing the 2048 floor applies. A reported
		// 4096 stays 4096.
		int maxWidth = Math.max(maxTextureSize[0], 2048);
		maxBitmapSize = new ImageSize(maxWidth, maxWidth);
	}

	public static int computeScaleFactor(ImageSize imageSize) {
		final int width = imageSize.getWidth();
		final int height = imageSize.getHeight();

		final int maxWidth = maxBitmapSize.getWidth();
		final int maxHeight = maxBitmapSize.getHeight();

		// Uses the ceiling of each axis ratio, then takes the larger one. For example, 5000x1000
		// with a 2048 cap gives 3 and 1, so the result is 3.
		int widthScale = (int) Math.ceil((float) width / (float) maxWidth);
		int heightScale = (int) Math.ceil((float) height / (float) maxHeight);

		return Math.max(widthScale, heightScale);
	}

	public static ImageSize resolveTargetSize(ImageSpec spec,
			ImageSize viewSize) {
		int width = spec.getWidth();
		// A non-positive spec dimension falls back to the view's dimension, each axis on its own.
		if (width <= 0) {
			width = viewSize.getWidth();
		}
		int height = spec.getHeight();
		if (height <= 0) {
			height = viewSize.getHeight();
		}

		return new ImageSize(width, height);
	}

	public static float computeScaleRatio(ImageSize imageSize,
			ImageSize targetSize, ViewScaleType scaleType, boolean powerOf2Scale) {
		final int srcWidth = imageSize.getWidth();
		final int srcHeight = imageSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		float widthRatio = (float) srcWidth / (float) targetWidth;
		float heightRatio = (float) srcHeight / (float) targetHeight;

		int destWidth;
		int destHeight;
		// Picks which side matches the target exactly. For src 1000x500, target 100x100,
		// FIT_INSIDE: widthRatio 10 >= heightRatio 5, so dest is 100x50 and the scale is 0.1.
		if (scaleType == ViewScaleType.FIT_INSIDE && widthRatio >= heightRatio
				|| scaleType == ViewScaleType.CROP && widthRatio < heightRatio) {
			destWidth = targetWidth;
			destHeight = (int) (srcHeight / widthRatio);
		} else {
			destWidth = (int) (srcWidth / heightRatio);
			destHeight = targetHeight;
		}

		float scale = 1;
		// Without power-of-2 mode, only a shrink on both axes is applied. With it, any change on
		// both axes is applied, including enlarging.
		if (!powerOf2Scale && destWidth < srcWidth && destHeight < srcHeight
				|| powerOf2Scale
				&& destWidth != srcWidth && destHeight != srcHeight) {
			scale = (float) destWidth / (float) srcWidth;
		}

		return scale;
	}

	public static int computeInSampleSize(ImageSize imageSize,
			ImageSize targetSize, ViewScaleType scaleType, boolean powerOf2Scale) {
		final int width = imageSize.getWidth();
		final int height = imageSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		int scale = 1;
		switch (scaleType) {
		case FIT_INSIDE:
			if (powerOf2Scale) {
				final int halfWidth = width / 2;
				final int halfHeight = height / 2;
				// FIT_INSIDE doubles until both halves fit. For 4000x3000 to 500x500, the halves
				// are 2000 and 1500, and scale goes 1, 2, 4; it stops when 500 and 375 are no
				// longer above 500. CROP uses && and so stops as soon as either half fits.
				while ((halfWidth / scale) > targetWidth
						|| (halfHeight / scale) > targetHeight) {
					scale *= 2;
				}
			} else {
				// Integer division can give 0 for small sources. The clamp below raises it to 1.
				scale = Math.max(width / targetWidth, height / targetHeight);
			}
			break;
		case CROP:
			if (powerOf2Scale) {
				final int halfWidth = width / 2;
				final int halfHeight = height / 2;
				while ((halfWidth / scale) > targetWidth
						&& (halfHeight / scale) > targetHeight) {
					scale *= 2;
				}
			} else {
				scale = Math.min(width / targetWidth, height / targetHeight);
			}
			break;
		default:
			break;
		}

		if (scale < 1) {
			scale = 1;
		}

		final int maxWidth = maxBitmapSize.getWidth();
		final int maxHeight = maxBitmapSize.getHeight();
		// After the view-based choice, scale keeps growing until the decoded size fits
		// maxBitmapSize.
		while ((width / scale) > maxWidth || (height / scale) > maxHeight) {
			if (powerOf2Scale) {
				scale *= 2;
			} else {
				scale++;
			}
		}

		return scale;
	}

}
