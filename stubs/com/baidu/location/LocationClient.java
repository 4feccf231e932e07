/*
 * Stand-in for the Baidu location SDK's LocationClient (the SDK is not served). start() takes the
 * device's newest last known fix from Android's LocationManager (network and passive providers,
 * GPS too when the option opens it), looks its address up with Geocoder when the option asks, and
 * hands a BDLocation to every registered listener on the main thread, unless stop() came first.
 * start() on a started client does nothing. Without a fix the coordinates stay Double.MIN_VALUE.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Never asks a provider for a new reading, so the fix handed out can be old or missing. Its
 * coordinates are Android's WGS84, and the address comes from Android's Geocoder. The Baidu SDK,
 * by contrast, locates and geocodes through its own service and can hand out bd09ll or gcj02
 * coordinates.
 */
public final class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Geocoder geocoder;
	private volatile boolean started;

	public LocationClient(Context context) {
		this.context = context;
		this.geocoder = new Geocoder(context, Locale.CHINA);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		new Thread(new Runnable() {
			public void run() {
				final BDLocation location = locate();
				mainHandler.post(new Runnable() {
					public void run() {
						if (!started) {
							return;
						}
						for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
							listener.onReceiveLocation(location);
						}
					}
				});
			}
		}, "LocationClient").start();
	}

	public void stop() {
		started = false;
	}

	private BDLocation locate() {
		BDLocation bdLocation = new BDLocation();
		Location fix = lastKnownFix();
		if (fix == null) {
			return bdLocation;
		}
		bdLocation.setLatitude(fix.getLatitude());
		bdLocation.setLongitude(fix.getLongitude());
		if (option.isNeedAddress) {
			try {
				List<Address> addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
				if (addresses != null && !addresses.isEmpty()) {
					bdLocation.setAddress(addresses.get(0).getLocality(), addresses.get(0).getSubLocality());
				}
			} catch (Exception e) { // no geocoder service or network: the fix goes out without an address
				e.printStackTrace();
			}
		}
		return bdLocation;
	}

	private Location lastKnownFix() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) {
			return null;
		}
		List<String> providers = new ArrayList<String>();
		if (option.openGps) {
			providers.add(LocationManager.GPS_PROVIDER);
		}
		providers.add(LocationManager.NETWORK_PROVIDER);
		providers.add(LocationManager.PASSIVE_PROVIDER);
		Location newest = null;
		for (String provider : providers) {
			try {
				Location fix = manager.getLastKnownLocation(provider);
				if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
					newest = fix;
				}
			} catch (SecurityException e) { // location permission not granted: no fix from here
				e.printStackTrace();
			}
		}
		return newest;
	}
}
