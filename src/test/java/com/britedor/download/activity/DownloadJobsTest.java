package com.britedor.download.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.britedor.c.ToastUtils;
import com.britedor.download.BitmapProducer;
import com.britedor.download.DownloadCallback;
import com.britedor.download.DownloadManager;
import com.britedor.download.DownloadManager2;
import com.britedor.download.DownloadStatus;
import com.britedor.weather.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import weatherserver.WeatherServer;

/** The download library and its screens, on files of the weather server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
	static final String FILES = "http://127.0.0.1:18765/files/";
	final Context app = RuntimeEnvironment.getApplication();
	final DownloadManager2 manager = DownloadManager2.getInstance(app);

	@BeforeClass
	public static void server() throws Exception {
		WeatherServer.start(18765);
	}

	@Before
	public void fresh() {
		ToastUtils.toast = null;
	}

	/** Records every callback; finished counts down on onFinish; gate holds onStart until opened. */
	static final class Recorder extends DownloadCallback {
		final List<String> steps = new ArrayList<String>();
		final CountDownLatch finished = new CountDownLatch(1);
		final CountDownLatch gate;
		Recorder(int gates) { gate = new CountDownLatch(gates); }
		public void onStart() { steps.add("start"); try { gate.await(10, TimeUnit.SECONDS); } catch (InterruptedException e) { } }
		public void onProgress(long total, long received, int progress) { steps.add("progress " + progress); }
		public void onComplete(String file) { steps.add("complete " + file); }
		public void onError() { steps.add("error"); }
		public void onCancel() { steps.add("cancel"); }
		public void onFinish() { steps.add("finish"); finished.countDown(); }
	}

	Recorder start(BitmapProducer task, DownloadCallback... others) {
		Recorder r = new Recorder(0);
		manager.addCallback(task, r);
		for (DownloadCallback c : others) manager.addCallback(task, c);
		manager.startDownload(task);
		return r;
	}

	static void await(Recorder r) throws Exception {
		assertTrue(r.finished.await(20, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** The notification's icon width, title and state, and whether the state is cut off in its 64dp row. */
	String notifyState(BitmapProducer task) {
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(task.hashCode());
		View v = n.contentView.apply(app, new FrameLayout(app));
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 64);
		TextView state = (TextView) v.findViewById(R.id.notify_state);
		return ((ImageView) v.findViewById(R.id.noitfy_icon)).getDrawable().getIntrinsicWidth() + "px " + ((TextView) v.findViewById(R.id.notify_text)).getText() + " "
				+ state.getText() + (state.getHeight() < state.getLineHeight() ? " cut off" : "");
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics, to see whether the notification's lines fit
	public void twoDownloadsCompleteAndOneFails() throws Exception {
		BitmapProducer apk = new BitmapProducer(FILES + "game.apk", null, "game.apk", "游戏", FILES + "game.png");
		BitmapProducer song = new BitmapProducer(FILES + "song.mp3", null, "song.mp3", "歌曲", null);
		BitmapProducer missing = new BitmapProducer(FILES + "missing.apk", null, "missing.apk", "缺失", null);
		Recorder a = start(apk, new DownloadManager(app, apk));
		Recorder b = start(song);
		Recorder c = start(missing, new DownloadManager(app, missing));
		await(a);
		await(b);
		await(c);
		File apkFile = new File(apk.getSavePath(), "game.apk");
		System.out.println("downloads: " + a.steps + " | " + b.steps + " | " + c.steps);
		assertTrue(apkFile.length() >= 4096);
		assertEquals(Environment.getExternalStorageDirectory() + "/britedor/download", apk.getSavePath());
		assertEquals("start", a.steps.get(0));
		assertEquals("progress 100", a.steps.get(a.steps.size() - 3));
		assertEquals("complete " + apkFile.getPath(), a.steps.get(a.steps.size() - 2));
		assertEquals("finish", b.steps.get(b.steps.size() - 1));
		assertEquals("[start, error, finish]", c.steps.toString());
		assertFalse(new File(missing.getSavePath(), "missing.apk").exists());
		assertEquals(DownloadStatus.FAILED, missing.getStatus());
		// the served icon, or the layout's own when the task has no image url
		for (int i = 0; i < 100 && !notifyState(apk).startsWith("48px"); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("48px 游戏 下载完成", notifyState(apk));
		assertEquals("24px 缺失 下载失败", notifyState(missing));
		assertTrue(manager.getDownloadedTasks().contains(apk) && manager.getDownloadedTasks().contains(song));
		assertTrue(manager.getDownloadingTasks().contains(missing));
		// the notification of a finished download opens the list on its downloaded tab
		Intent open = shadowOf(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(apk.hashCode()).contentIntent).getSavedIntent();
		assertTrue(open.getBooleanExtra("isDownloaded", false));
		manager.deleteTask(missing);
	}

	@Test
	public void deletingARunningTaskCancelsIt() throws Exception {
		BitmapProducer task = new BitmapProducer(FILES + "big.mp3", null, "cancelled.mp3", "取消", null);
		Recorder r = new Recorder(1);
		manager.addCallback(task, r);
		manager.startDownload(task);
		manager.deleteTask(task);
		r.gate.countDown();
		await(r);
		assertEquals("[start, cancel, finish]", r.steps.toString());
		assertEquals(DownloadStatus.CANCELLED, task.getStatus());
		assertFalse(new File(task.getSavePath(), "cancelled.mp3").exists());
		assertFalse(manager.getDownloadingTasks().contains(task));
	}

	@Test
	public void listMovesRowsEditsDeletesAndOpensFiles() throws Exception {
		BitmapProducer doc = new BitmapProducer(FILES + "notes.txt", null, "notes.txt", "笔记", null);
		await(start(doc));
		BitmapProducer pic = new BitmapProducer(FILES + "pic.png", null, "pic.png", "图片", null);
		Recorder r = new Recorder(1);
		manager.addCallback(pic, r);
		manager.startDownload(pic);
		ActivityController<DownloadListActivity> c = Robolectric.buildActivity(DownloadListActivity.class,
				new Intent(app, DownloadListActivity.class).putExtra("isDownloaded", true)).setup();
		DownloadListActivity a = c.get();
		assertEquals(1, a.pager.getCurrentItem());
		assertTrue(a.downloadingList.contains(pic));
		r.gate.countDown();
		await(r);
		// the row moved live to the downloaded list
		assertFalse(a.downloadingList.contains(pic));
		assertTrue(a.downloadedList.contains(pic) && a.downloadedList.contains(doc));
		c.newIntent(new Intent(app, DownloadListActivity.class));
		assertEquals(0, a.pager.getCurrentItem());
		a.findViewById(R.id.buttonDownloaded).performClick();
		assertEquals(1, a.pager.getCurrentItem());

		ListView downloaded = (ListView) a.pager.getChildAt(0);
		if (downloaded.getAdapter() != a.downloadedAdapter) downloaded = (ListView) a.pager.getChildAt(1);
		int docRow = a.downloadedList.indexOf(doc);
		downloaded.performItemClick(null, docRow, docRow);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals("text/plain", view.getType());
		shadowOf(a.getApplication()).checkActivities(true); // no app views the file: a toast says so
		downloaded.performItemClick(null, docRow, docRow);
		assertEquals("没有可以打开此文件的应用", ShadowToast.getTextOfLatestToast());
		shadowOf(a.getApplication()).checkActivities(false);

		// long press enters edit mode, back leaves it first
		downloaded.getOnItemLongClickListener().onItemLongClick(downloaded, null, 0, 0);
		assertEquals(View.VISIBLE, a.editBar.getVisibility());
		View row = a.downloadedAdapter.getView(docRow, null, downloaded);
		assertEquals("下载完成", ((TextView) row.findViewById(R.id.state)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.ic_checkbox).getVisibility());
		a.onBackPressed();
		assertEquals(View.GONE, a.editBar.getVisibility());
		assertFalse(a.isFinishing());

		downloaded.getOnItemLongClickListener().onItemLongClick(downloaded, null, 0, 0);
		a.findViewById(R.id.download_delete_task_all_choose).performClick();
		assertTrue(doc.selected && pic.selected);
		a.findViewById(R.id.download_delete_task_delete_btn).performClick();
		assertTrue(a.downloadedList.isEmpty());
		assertFalse(new File(pic.getSavePath(), "pic.png").exists());
		assertFalse(manager.getDownloadedTasks().contains(doc));
		assertEquals(View.GONE, a.editBar.getVisibility());

		// a downloaded file that is gone
		a.openFile(doc);
		assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void testScreenDownloadsTypedUrlAndOpensLists() throws Exception {
		DownloadTestActivity a = Robolectric.buildActivity(DownloadTestActivity.class).setup().get();
		((EditText) a.findViewById(R.id.download_url_text)).setText(FILES + "tried.txt");
		a.findViewById(R.id.download_add1).performClick();
		assertEquals("已添加下载任务", ShadowToast.getTextOfLatestToast());
		File file = new File(Environment.getExternalStorageDirectory() + "/britedor/download/tried.txt");
		for (int i = 0; i < 100 && !file.getPath().equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(file.getPath(), ShadowToast.getTextOfLatestToast());
		assertTrue(file.exists());
		a.findViewById(R.id.downloaded_list).performClick();
		assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("isDownloaded", false));
	}
}
