/*
 * Click handler for the downloaded tab that moves the pager to page 1 and highlights that tab.
 */
package com.britedor.download.activity;

import android.view.View;

final class DownloadedTabListener implements View.OnClickListener{
	final DownloadListActivity activity;
	DownloadedTabListener(DownloadListActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View v){
		activity.switchTab(true);
	}
}
