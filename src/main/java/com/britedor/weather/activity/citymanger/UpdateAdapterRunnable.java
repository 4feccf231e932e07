/*
 * Refreshes the city manager's list adapter; WeatherUpdateReceiver posts it to the activity's
 * handler so the notify runs on that handler's thread.
 */
package com.britedor.weather.activity.citymanger;

final class UpdateAdapterRunnable implements Runnable {

        final WeatherUpdateReceiver receiver;

        UpdateAdapterRunnable( WeatherUpdateReceiver receiver) {
            this.receiver = receiver;
        }
    public final void run() {
        receiver.activity.cityAdapter.notifyDataSetChanged();
    }
}
