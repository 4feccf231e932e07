/*
 * Holds one download's fixed description and its live state. DownloadManager2 writes that state
 * from the worker thread while list adapters and notifications read it. The state fields are
 * package-private so the download code updates them directly. Only selected is public, for
 * edit-mode row selection.
 */
package com.britedor.download;

import android.os.Environment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One download task: the file at url saved as fileName in savePath (null: the download folder on
 * external storage), with a title and an icon image url for the list and the notification.
 */
public final class BitmapProducer {

	public boolean selected;
	private final String url;
	private final String savePath;
	private final String fileName;
	private final String title;
	private String imageUrl;
	/**
	 * Volatile because the worker thread writes these fields while the UI thread reads them when
	 * drawing rows.
	 */
	volatile DownloadStatus status = DownloadStatus.WAITING;
	volatile boolean cancelled;
	volatile long total;
	volatile long received;
	/**
	 * Whole percent, 0 to 100; stays 0 while the total is unknown, until a finished download sets
	 * 100.
	 */
	volatile int progress;
	/**
	 * Copy-on-write so callbacks added during a download don't disturb the worker's loops, each of
	 * which walks a snapshot.
	 */
	final List<DownloadCallback> callbacks = new CopyOnWriteArrayList<DownloadCallback>();

	public BitmapProducer(String url, String savePath, String fileName, String title, String imageUrl) {
		this.url = url;
		this.savePath = savePath != null ? savePath
				: Environment.getExternalStorageDirectory().getPath() + "/britedor/download";
		this.fileName = fileName;
		this.title = title;
		this.imageUrl = imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public String getSavePath() {
		return savePath;
	}

	public String getFileName() {
		return fileName;
	}

	public String getTitle() {
		return title;
	}

	public DownloadStatus getStatus() {
		return status;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/** The icon image's url, which BitmapUtils.decode turns into a bitmap. */
	public String getImageUrl() {
		return imageUrl;
	}
}
