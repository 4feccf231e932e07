/*
 * Cancel-button handler that returns the activity to normal mode through exitEditMode; task
 * selections stay as they are.
 */
package com.britedor.download.activity;

import android.view.View;

final class ExitEditModeListener implements View.OnClickListener{

	final DownloadListActivity activity;
	
	ExitEditModeListener(DownloadListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v){
		 activity.exitEditMode();
	}
}
