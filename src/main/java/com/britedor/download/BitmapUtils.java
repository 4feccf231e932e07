/*
 * Adapts a list of download tasks to rows showing title, progress bar, size and state. Each row is
 * rebuilt from the task's current fields every time getView runs, so callers refresh rows with
 * notifyDataSetChanged. Layout, id, string and drawable resources are looked up by name through
 * ResourceHelper, so the names used here must exist in the app. decode is a separate blocking
 * helper that fetches an image over HTTP and returns null on any failure.
 */
package com.britedor.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * List adapter of download tasks (download_list_item rows); in edit mode each row shows its
 * check box. decode loads a task's icon image.
 */
public final class BitmapUtils extends BaseAdapter {

	private final Context context;
	/**
	 * Raw list kept by reference, not copied; getView casts each element to BitmapProducer, so it
	 * must hold only tasks.
	 */
	private final List list;
	private boolean editMode;

	public BitmapUtils(Context context, List list) {
		this.context = context;
		this.list = list;
		// Runs ResourceHelper.getInstance with the context first; getView then resolves every
		// resource through ResourceHelper's static getters.
		ResourceHelper.getInstance(context);
	}

	/**
	 * Takes effect on the next getView; the caller must call notifyDataSetChanged to show or hide
	 * the check boxes.
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public void add(BitmapProducer item) {
		// Call on the UI thread, since the notified list view reads the list at once.
		list.add(item);
		notifyDataSetChanged();
	}

	public void remove(BitmapProducer item) {
		list.remove(item);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids shift when tasks are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		// Rows are recycled: the holder stored in the view's tag spares the findViewById calls on
		// reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(ResourceHelper.getLayout("download_list_item"), parent, false);
			holder = new ItemViewHolder();
			holder.icon = (ImageView) convertView.findViewById(ResourceHelper.getId("thumbnail"));
			holder.nameText = (TextView) convertView.findViewById(ResourceHelper.getId("title"));
			holder.progressBar = (ProgressBar) convertView.findViewById(ResourceHelper.getId("progress"));
			holder.sizeText = (TextView) convertView.findViewById(ResourceHelper.getId("size"));
			holder.statusText = (TextView) convertView.findViewById(ResourceHelper.getId("state"));
			holder.checkBox = (CheckBox) convertView.findViewById(ResourceHelper.getId("ic_checkbox"));
			holder.actionIcon = (ImageView) convertView.findViewById(ResourceHelper.getId("ic_state"));
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		final BitmapProducer task = (BitmapProducer) list.get(position);
		final boolean finished = task.status == DownloadStatus.FINISHED;
		holder.nameText.setText(task.getTitle());
		holder.progressBar.setProgress(task.progress);
		holder.progressBar.setVisibility(finished ? View.GONE : View.VISIBLE);
		// Finished rows show only the total; others show received/total, where total is the length
		// the server reported.
		holder.sizeText.setText(finished ? Formatter.formatFileSize(context, task.total)
				: Formatter.formatFileSize(context, task.received) + "/" + Formatter.formatFileSize(context, task.total));
		String state;
		String stateIcon;
		switch (task.status) {
		case FINISHED:
			state = "download_finished";
			stateIcon = "download_ic_new";
			break;
		case FAILED:
			state = "download_failed";
			stateIcon = "download_ic_download_pause";
			break;
		case CANCELLED:
			state = "download_stopped";
			stateIcon = "download_ic_download_pause";
			break;
		case DOWNLOADING:
			state = "download_downloading";
			stateIcon = "download_ic_download_ing";
			break;
		// WAITING and any other state show the initial text and icon.
		default:
			state = "download_initial";
			stateIcon = "download_ic_download_ing";
		}
		holder.statusText.setText(ResourceHelper.getString(state));
		holder.actionIcon.setImageResource(ResourceHelper.getDrawable(stateIcon));
		holder.icon.setImageResource(ResourceHelper.getDrawable("ic_launcher"));
		holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
		// The checked state comes from the task, so it survives row recycling and mode switches.
		holder.checkBox.setChecked(task.selected);
		return convertView;
	}

	/** Loads and decodes the image at url; null when there is none or it cannot be had. */
	public static Bitmap decode(String url) {
		if (url == null) {
			return null;
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each time out after 15 s.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			final InputStream in = connection.getInputStream();
			try {
				// decodeStream returns null when the bytes are not an image.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.w("BitmapUtils", url + ": " + e);
			return null;
		} finally {
			// Runs on every path, after the inner finally has closed the stream.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
