/*
 * Writes messages to the Android log under Constants.LOG_TAG. logEnabled gates all output, and
 * debugEnabled also gates debug messages. Both flags are volatile and read on every call.
 */
package com.britedor.a.c;

import android.util.Log;

import com.britedor.a.b.Constants;

public final class Logger {

	private static volatile boolean debugEnabled = false;
	private static volatile boolean logEnabled = true;

	private static void println(int priority, Throwable throwable, String format,
			Object... args) {
		if (logEnabled) {
			// String.format runs only when args are given. A message with a literal % and no args
			// passes through unchanged.
			if (args.length > 0) {
				format = String.format(format, args);
			}
			if (throwable != null) {
				// With a throwable and no format, the throwable's message is used. The stack trace
				// is then appended on a new line.
				if (format == null) {
					format = throwable.getMessage();
				}
				format = String.format("%1$s\n%2$s", format,
						Log.getStackTraceString(throwable));
			}
			Log.println(priority, Constants.LOG_TAG, format);
		}
	}

	public static void debug(String format, Object... args) {
		if (debugEnabled) {
			println(Log.DEBUG, null, format, args);
		}
	}

	public static void info(String format, Object... args) {
		println(Log.INFO, null, format, args);
	}

	public static void warn(String format, Object... args) {
		println(Log.WARN, null, format, args);
	}

	public static void error(String format, Object... args) {
		println(Log.ERROR, null, format, args);
	}

	public static void logException(Throwable throwable) {
		// Passes no args, so format stays null until the throwable branch fills it.
		println(Log.ERROR, throwable, null);
	}

	public static void setDebugEnabled(boolean enabled) {
		debugEnabled = enabled;
	}

}
