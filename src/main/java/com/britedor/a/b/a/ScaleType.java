package com.britedor.a.b.a;

/**
 * How an image is fitted to its target: wholly inside it, or covering it and cropped.
 */
public enum ScaleType {
	FIT_INSIDE, CROP
}
