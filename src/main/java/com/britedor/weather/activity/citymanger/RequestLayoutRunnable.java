/*
 * Wraps a requestLayout call on a HorizontalListView so it can be posted and run later, for
 * example through a Handler.
 */
package com.britedor.weather.activity.citymanger;

final class RequestLayoutRunnable implements Runnable {

	final HorizontalListView listView;

	RequestLayoutRunnable( HorizontalListView view) {
		listView = view;
	}
	public final void run() {
		listView.requestLayout();
	}
}
