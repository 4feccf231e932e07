/*
 * Runs tasks on one shared cached thread pool, created on the first execute call.
 */
package com.britedor.c;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {

	private static ExecutorService executor;

	public static void execute(Runnable task) {
		if (executor == null) {
			executor = Executors.newCachedThreadPool();
		}
		executor.execute(task);
	}

}
