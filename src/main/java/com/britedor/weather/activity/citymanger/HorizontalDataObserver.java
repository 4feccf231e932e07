/*
 * Keeps a HorizontalListView in step with its adapter: a change refills the list, an invalidation
 * resets it, and both redraw and relayout.
 */
package com.britedor.weather.activity.citymanger;

import android.database.DataSetObserver;

final class HorizontalDataObserver extends DataSetObserver {

	final HorizontalListView listView;

	HorizontalDataObserver( HorizontalListView view) {
		listView = view;
	}

	@Override
	public final void onChanged() {
		// Locks on the list view, the same monitor the gesture listener holds while changing
		// scrollOffset.
		synchronized(listView) {
			listView.filloutList();
		}
		
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public final void onInvalidated() {
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}

	
	
}
