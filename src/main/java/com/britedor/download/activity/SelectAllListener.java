/*
 * Marks every task on the visible page as selected and redraws that page's adapter. Page 0 maps to
 * the downloading list and any other page to the downloaded list. Selections on the other page
 * stay unchanged.
 */
package com.britedor.download.activity;

import android.view.View;

import com.britedor.download.BitmapProducer;

import java.util.List;

final class SelectAllListener implements View.OnClickListener{
	final DownloadListActivity activity;	
	SelectAllListener(DownloadListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v){
		 if(activity.pager.getCurrentItem() == 0){
			 for(BitmapProducer task : (List<BitmapProducer>)activity.downloadingList){
				 task.selected = true;
			 }
			 activity.downloadingAdapter.notifyDataSetChanged();
		 }else{
			 for(BitmapProducer task : activity.downloadedList){
				 task.selected = true;
			 }
			 activity.downloadedAdapter.notifyDataSetChanged();
		 }
	}
}
