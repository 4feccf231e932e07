/*
 * Decodes the producer's image URL off the handler thread. It then posts an IconUpdateTask to the
 * handler to put the bitmap on the notification.
 */
package com.britedor.download;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Handler;

final class IconLoadTask implements Runnable {

	/**
	 * Package-visible so IconUpdateTask can reach the manager's context.
	 */
	final DownloadManager owner;
	private final BitmapProducer source;
	private final Handler handler;
	private final Notification notification;

	IconLoadTask(DownloadManager owner, BitmapProducer source, Handler handler,
			Notification notification) {
		this.owner = owner;
		this.source = source;
		this.handler = handler;
		this.notification = notification;
	}

	@Override
	public final void run() {
		final Bitmap iconBitmap = BitmapUtils.decode(source.getImageUrl());
		// The view update runs on the handler's thread. The bitmap is passed on as decode returns
		// it.
		handler.post(new IconUpdateTask(this, notification, iconBitmap));
	}

}
