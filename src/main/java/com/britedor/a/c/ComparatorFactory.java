package com.britedor.a.c;

import java.util.Comparator;

public final class ComparatorFactory {

	/**
	 * Returns a new raw comparator on each call, so callers cast.
	 */
	public final static Comparator newComparator() {
		return new DefaultComparator();
	}

}
