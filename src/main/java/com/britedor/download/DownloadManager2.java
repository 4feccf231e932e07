/*
 * Holds every task of the process in one list and downloads each on the TaskExecutor, one runnable
 * per start. download streams the url to savePath/fileName and keeps the task's status, sizes and
 * percent current. It calls the task's callbacks in order: onStart, onProgress on each percent
 * change, one of onComplete, onCancel or onError, and finally onFinish. All callbacks run on the
 * worker thread. The tasks list is guarded by its own lock, while the task fields rely on
 * volatile.
 */
package com.britedor.download;

import android.content.Context;
import android.util.Log;

import com.britedor.c.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the download tasks and runs each on the library's executor, reporting every step to the
 * callbacks registered on the task.
 */
public final class DownloadManager2 {

	private static DownloadManager2 instance;
	private final List<BitmapProducer> tasks = new ArrayList<BitmapProducer>();

	/**
	 * The context is ignored; one instance serves the whole process.
	 */
	public static synchronized DownloadManager2 getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadManager2();
		}
		return instance;
	}

	public void addCallback(BitmapProducer task, DownloadCallback callback) {
		task.callbacks.add(callback);
	}

	public void startDownload(BitmapProducer task) {
		synchronized (tasks) {
			// Matches by identity, so restarting a failed task keeps its place in the list.
			if (!tasks.contains(task)) {
				tasks.add(task);
			}
		}
		// Cleared before submitting so that a task stopped earlier can run again.
		task.cancelled = false;
		task.status = DownloadStatus.WAITING;
		TaskExecutor.execute(new DownloadRunnable(this, task));
	}

	/** Removes the task; a running download stops and reports onCancel. */
	public void deleteTask(BitmapProducer task) {
		// Only sets the flag. The worker checks it before each read, so the loop stops within one
		// buffer or one read timeout.
		task.cancelled = true;
		synchronized (tasks) {
			tasks.remove(task);
		}
	}

	public static void deleteFile(BitmapProducer task) {
		// The boolean result is ignored, so a missing file raises nothing here.
		new File(task.getSavePath(), task.getFileName()).delete();
	}

	/** A new list of the unfinished tasks, oldest first. */
	public List getDownloadingTasks() {
		return getTasks(false);
	}

	/** A new list of the finished tasks, oldest first. */
	public List getDownloadedTasks() {
		return getTasks(true);
	}

	private List getTasks(boolean finished) {
		List<BitmapProducer> result = new ArrayList<BitmapProducer>();
		synchronized (tasks) {
			for (BitmapProducer task : tasks) {
				// Every status other than FINISHED counts as downloading, FAILED and CANCELLED
				// included.
				if ((task.status == DownloadStatus.FINISHED) == finished) {
					result.add(task);
				}
			}
		}
		return result;
	}

	void download(BitmapProducer task) {
		final File file = new File(task.getSavePath(), task.getFileName());
		HttpURLConnection connection = null;
		// onStart reaches the callbacks before the status turns DOWNLOADING.
		for (DownloadCallback callback : task.callbacks) {
			callback.onStart();
		}
		try {
			task.status = DownloadStatus.DOWNLOADING;
			connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			// Any answer other than 200 goes to the error path.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + task.getUrl());
			}
			// -1 when the server sends no length.
			task.total = connection.getContentLength();
			// Reset so that a restarted task counts from zero.
			task.received = 0;
			task.progress = 0;
			file.getParentFile().mkdirs();
			final InputStream in = connection.getInputStream();
			final OutputStream out = new FileOutputStream(file);
			try {
				final byte[] buffer = new byte[8192];
				int count;
				while (!task.cancelled && (count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
					task.received += count;
					// Long arithmetic keeps the product from overflowing int: 52428 of 104857
					// bytes gives 5242800 / 104857 = 49. With an unknown total the result stays 0,
					// so no onProgress is sent.
					final int progress = task.total > 0 ? (int) (task.received * 100 / task.total) : 0;
					// Callbacks fire only when the whole percent changes, so about a hundred times
					// per download at most.
					if (progress != task.progress) {
						task.progress = progress;
						for (DownloadCallback callback : task.callbacks) {
							callback.onProgress(task.total, task.received, progress);
						}
					}
				}
			} finally {
				out.close();
				in.close();
			}
			if (task.cancelled) {
				task.status = DownloadStatus.CANCELLED;
				file.delete();
				for (DownloadCallback callback : task.callbacks) {
					callback.onCancel();
				}
			} else {
				// Now the real size even when the server sent no length, so finished rows can show
				// it.
				task.total = task.received;
				task.progress = 100;
				task.status = DownloadStatus.FINISHED;
				for (DownloadCallback callback : task.callbacks) {
					callback.onComplete(file.getPath());
				}
			}
		} catch (Exception e) {
			Log.w("DownloadManager2", e);
			task.status = DownloadStatus.FAILED;
			// The partial file is removed on any failure.
			file.delete();
			for (DownloadCallback callback : task.callbacks) {
				callback.onError();
			}
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		// Runs after whichever outcome was reported above.
		for (DownloadCallback callback : task.callbacks) {
			callback.onFinish();
		}
	}
}
