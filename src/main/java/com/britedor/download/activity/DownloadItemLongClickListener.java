/*
 * Forwards a long press on a list row to a new EnterEditModeListener with the same arguments.
 */
package com.britedor.download.activity;

import android.view.View;
import android.widget.AdapterView;

final class DownloadItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final DownloadListActivity activity;
	DownloadItemLongClickListener(DownloadListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onItemLongClick(AdapterView<?> parent,	View view, int position, long id) {
		new EnterEditModeListener(this.activity).onItemLongClick(parent, view, position, id);
		// Returning true consumes the long press, so the list does not also fire the ordinary
		// click for the same touch.
		return true;
	}
}
