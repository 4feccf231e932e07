/*
 * Deletes every selected task from both download lists when the delete button is clicked. For each
 * list it asks DownloadManager2 to drop the task and delete its file, then collects the task.
 * After the loop it removes the collected tasks from the activity's list in one call and refreshes
 * that list's adapter. It ends by leaving edit mode.
 */
package com.britedor.download.activity;

import android.view.View;

import com.britedor.download.BitmapProducer;
import com.britedor.download.DownloadManager2;

import java.util.ArrayList;
import java.util.List;

final class DeleteSelectedListener implements View.OnClickListener{
	final DownloadListActivity activity;
	
	DeleteSelectedListener(DownloadListActivity activity){
		this.activity = activity;
	}

	public final void onClick(View v){
        List deleted = new ArrayList();
        for(BitmapProducer task : (List<BitmapProducer>)activity.downloadingList){
       	 if(task.selected){
       		 DownloadManager2.getInstance(activity.context).deleteTask(task);
       		 DownloadManager2.getInstance(activity.context);
       		 DownloadManager2.deleteFile(task);
       		 deleted.add(task);
       	 }
        }
        // Removal happens after iterating, because removing from the list inside the for-each loop
        // would throw ConcurrentModificationException.
        activity.downloadingList.removeAll(deleted);
        activity.downloadingAdapter.notifyDataSetChanged();

        // The same collection is reused for the downloaded list, so it is emptied first to avoid
        // removing downloading tasks from it.
        deleted.clear();
        for(BitmapProducer task : activity.downloadedList){
        	 if(task.selected){
        		 DownloadManager2.getInstance(activity.context).deleteTask(task);
        		 DownloadManager2.getInstance(activity.context);
        		 DownloadManager2.deleteFile(task);
        		 deleted.add(task);
        	 }
         }
       activity.downloadedList.removeAll(deleted);
       activity.downloadedAdapter.notifyDataSetChanged();
       activity.exitEditMode();
	}
}
