/*
 * Puts the decoded bitmap into the icon view of the notification's content view. It runs on the
 * handler IconLoadTask posts to.
 */
package com.britedor.download;

import android.app.Notification;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

final class IconUpdateTask implements Runnable {

	final IconLoadTask loader;
	private final Notification notification;
	private final Bitmap bitmap;

	IconUpdateTask(IconLoadTask loader, Notification notification,
			Bitmap bitmap) {
		this.loader = loader;
		this.notification = notification;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		final RemoteViews contentView = notification.contentView;
		// ResourceHelper is set up with the owner's context before the icon id is looked up by
		// name.
		ResourceHelper.getInstance(loader.owner.context);
		contentView.setImageViewBitmap(ResourceHelper.getId("noitfy_icon"), bitmap);
	}

}
