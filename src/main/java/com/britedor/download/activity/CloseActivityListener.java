/*
 * Click handler for the back button that finishes the owning DownloadListActivity.
 */
package com.britedor.download.activity;

import android.view.View;

final class CloseActivityListener implements View.OnClickListener{
	final DownloadListActivity activity;
	CloseActivityListener(DownloadListActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View v){
		activity.finish();
	}
}
