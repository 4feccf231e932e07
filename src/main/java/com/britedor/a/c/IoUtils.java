package com.britedor.a.c;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {

	private static final int DEFAULT_IMAGE_TOTAL_SIZE = 500 * 1024; // 500 Kb

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Copies in bufferSize chunks. Returns false when cancelled before 75% is copied and true after a
	 * full copy and flush. Progress is measured against available(), or 500 KB when that is 0 or less.
	 */
	public static boolean copyStream(InputStream is, OutputStream os,
			CopyCancellation cancellation, int bufferSize) throws IOException {
		int current = 0;
		int total = is.available();
		if (total <= 0) {
			total = DEFAULT_IMAGE_TOTAL_SIZE;
		}

		final byte[] bytes = new byte[bufferSize];
		int count;
		if (shouldStop(cancellation, current, total))
			return false;
		while ((count = is.read(bytes, 0, bufferSize)) != -1) {
			os.write(bytes, 0, count);
			current += count;
			if (shouldStop(cancellation, current, total))
				return false;
		}
		os.flush();
		return true;
	}

	private static boolean shouldStop(CopyCancellation cancellation,
			int current, int total) {
		if (cancellation != null && cancellation.isCancelled(current, total)) {
			int percent = (current * 100) / total;
			return percent < 75;
		}
		return false;
	}

}
