/*
 * Runnable posted by TimeChangeReceiver through the view's handler to redraw the widget view's
 * time, date and weather.
 */
package com.britedor.weather.widgetbg;

final class RefreshTask implements Runnable {

	final TimeChangeReceiver receiver;

	RefreshTask(TimeChangeReceiver receiver) {
		super();
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		receiver.view.refresh();
	}

}
