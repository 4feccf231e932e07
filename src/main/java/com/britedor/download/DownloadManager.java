/*
 * Keeps one system notification per task in step with its download. Registered as a task callback,
 * it is called on the worker thread and rewrites the progress bar and state text of its
 * RemoteViews before reposting. The task's hash code is both the notification id and the
 * PendingIntent request code, so each task gets its own notification and tap target. The
 * constructor only builds the notification; it first appears at onStart.
 */
package com.britedor.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.britedor.c.TaskExecutor;
import com.britedor.download.activity.DownloadListActivity;

/**
 * The notification of one task (download_notify layout): its icon, title, progress and state,
 * updated as the download goes on. Tapping it opens the download list on the task's tab.
 */
public final class DownloadManager extends DownloadCallback {

	final Context context;
	private final BitmapProducer task;
	private final Notification notification;
	private final NotificationManager notificationManager;
	private final int notifyId;

	public DownloadManager(Context context, BitmapProducer task) {
		this.context = context;
		this.task = task;
		// Identity hash of the task, since BitmapProducer does not override hashCode.
		this.notifyId = task.hashCode();
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		ResourceHelper.getInstance(context);
		final RemoteViews views = new RemoteViews(context.getPackageName(), ResourceHelper.getLayout("download_notify"));
		views.setTextViewText(ResourceHelper.getId("notify_text"), task.getTitle());
		this.notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.stat_sys_download)
				.setTicker(task.getTitle())
				.setContent(views)
				.setContentIntent(listIntent(false))
				.build();
		if (!TextUtils.isEmpty(task.getImageUrl())) {
			// The icon is loaded on the executor only when the task has an image url; the loader
			// is given a main-looper handler and the notification.
			TaskExecutor.execute(new IconLoadTask(this, task, new Handler(Looper.getMainLooper()), notification));
		}
	}

	private PendingIntent listIntent(boolean isDownloaded) {
		final Intent intent = new Intent(context, DownloadListActivity.class);
		intent.putExtra("isDownloaded", isDownloaded);
		// FLAG_UPDATE_CURRENT replaces the extra of an existing intent with the same request code,
		// so onComplete's call moves the tap target to the downloaded tab.
		return PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private void show(String state, int progress) {
		// Max 100, matching the task's whole percent.
		notification.contentView.setProgressBar(ResourceHelper.getId("notify_processbar"), 100, progress, false);
		notification.contentView.setTextViewText(ResourceHelper.getId("notify_state"), state);
		notificationManager.notify(notifyId, notification);
	}

	@Override
	public void onStart() {
		show(context.getString(ResourceHelper.getString("download_initial")), 0);
	}

	@Override
	public void onProgress(long total, long receivedCount, int progress) {
		// For example, progress 42 shows "42%" with the bar at 42.
		show(progress + "%", progress);
	}

	@Override
	public void onComplete(String outputFile) {
		notification.contentIntent = listIntent(true);
		// Auto cancel makes a tap dismiss the finished notification.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		show(context.getString(ResourceHelper.getString("download_finished")), 100);
	}

	@Override
	public void onError() {
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// Keeps the bar at the percent where the download stopped.
		show(context.getString(ResourceHelper.getString("download_failed")), task.progress);
	}

	@Override
	public void onCancel() {
		// A cancelled download leaves no notification behind.
		notificationManager.cancel(notifyId);
	}
}
