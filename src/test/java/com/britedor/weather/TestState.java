package com.britedor.weather;

import java.lang.reflect.Field;

/**
 * Tests share one JVM: drops the app's singletons, which hold a former test's context and data.
 */
public final class TestState {

	public static void reset(Class<?>... singletons) throws Exception {
		for (Class<?> c : singletons) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
	}
}
