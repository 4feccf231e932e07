/*
 * Test helpers for Robolectric tests that share one JVM. reset sets a static "instance" field to
 * null on each given class. awaitLocating joins every live thread named "LocationClient" for up to
 * 5 s each, then idles the main looper.
 */
package com.britedor.weather;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;

/**
 * Tests share one JVM: drops the app's singletons, which hold a former test's context and data.
 */
public final class TestState {

	public static void reset(Class<?>... singletons) throws Exception {
		for (Class<?> c : singletons) {
			// This throws NoSuchFieldException for a class that has no field named exactly
			// "instance".
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/** Waits for the location stand-in's lookups, then runs what they handed to the main thread. */
	public static void awaitLocating() throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if ("LocationClient".equals(t.getName())) {
				t.join(5000);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
