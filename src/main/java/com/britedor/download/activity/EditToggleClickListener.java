/*
 * Click handler that makes the activity switch tabs by passing false to switchTab.
 */
package com.britedor.download.activity;

import android.view.View;

final class EditToggleClickListener implements View.OnClickListener {
	final DownloadListActivity activity;
	EditToggleClickListener(DownloadListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		this.activity.switchTab(false);
	}
}
