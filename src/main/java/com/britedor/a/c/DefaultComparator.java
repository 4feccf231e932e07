/*
 * Compares raw objects, handling nulls itself before falling back to the values' own ordering.
 */
package com.britedor.a.c;

import java.util.Comparator;

/**
 * Orders by natural order; nulls first.
 */
final class DefaultComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		if (lhs == null || rhs == null) {
			return lhs == rhs ? 0 : lhs == null ? -1 : 1;
		}
		// Throws ClassCastException when lhs is not Comparable.
		return ((Comparable) lhs).compareTo(rhs);
	}
}
