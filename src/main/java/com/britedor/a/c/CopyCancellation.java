package com.britedor.a.c;

public interface CopyCancellation {

	/**
	 * Receives the bytes copied so far and the estimated total.
	 */
	boolean isCancelled(int current, int total);

}
