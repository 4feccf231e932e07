/*
 * Runs tasks on one shared cached thread pool, created on the first execute call and reused after
 * that.
 */
package com.britedor.weather.e;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public final class ExecutorUtil {
	private static ExecutorService executor;

	public static void execute(Runnable r) {
		if (executor == null)
			executor = Executors.newCachedThreadPool();
		executor.execute(r);
	}
}
