/*
 * Shows downloads on two swipeable pages, in-progress tasks on page 0 and finished ones on page 1,
 * under a tab row with a colored indicator bar that moves beneath the active tab. onCreate wires
 * the bars and buttons, builds both ListViews, loads the task lists from DownloadManager2 and
 * hands each list to a BitmapUtils adapter. The listener classes in this package hold a reference
 * to this activity and change its package-private fields directly. Long-pressing a downloading
 * item enters edit mode, where select-all and delete act on the lists; cancel or Back leaves it.
 * openFile launches a viewer for a task's saved file, chosen by the file's extension.
 */
package com.britedor.download.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.britedor.b.ResId;
import com.britedor.b.ResourceIds;
import com.britedor.b.StringRes;
import com.britedor.c.DisplayUtils;
import com.britedor.download.BitmapProducer;
import com.britedor.download.BitmapUtils;
import com.britedor.download.DownloadManager2;
import com.britedor.download.DownloadStatus;
import com.britedor.download.ResourceHelper;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class DownloadListActivity extends Activity{
	
	/**
	 * Package-private fields are read and written directly by the listener classes, so renaming
	 * them or making them private breaks those listeners.
	 */
	CustomViewPager pager;
	LinearLayout normalBar;
	RelativeLayout editBar;
	Context context;
	ImageView indicator;
	LinearLayout indicatorContainer;
	private TextView downloadingTab;
	private TextView downloadedTab;
	private DownloadPagerAdapter pagerAdapter;
	
	private ListView downloadingListView;
	private ListView downloadedListView;
	
    /**
     * A raw List holding BitmapProducer tasks; the listeners cast it to List<BitmapProducer>
     * before iterating.
     */
    List downloadingList;
    List<BitmapProducer> downloadedList;
	
    /**
     * Adapters for the two ListViews; each must be notified after its list or its edit mode
     * changes so that the rows redraw.
     */
    BitmapUtils downloadingAdapter;
    BitmapUtils downloadedAdapter;

	private ImageView backButton;
	private TextView cancelButton;
	private TextView selectAllButton;
	TextView deleteButton;
	
	/**
	 * Order matters: the indicator, container and pager must exist before switchTab runs.
	 * switchTab runs before the adapters are attached, so the starting page is set while both
	 * lists are still empty.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.downloadListLayout);
		this.context = this;
		normalBar = (LinearLayout) findViewById(ResId.normalBar);
		backButton = (ImageView) findViewById(ResId.backButton);
		editBar = (RelativeLayout) findViewById(ResId.editBar);
		cancelButton = (TextView) findViewById(ResId.cancelButton);
		selectAllButton = (TextView) findViewById(ResId.selectAllButton);
		deleteButton = (TextView) findViewById(ResId.deleteButton);
		
		cancelButton.setOnClickListener(new ExitEditModeListener(this));
		selectAllButton.setOnClickListener(new SelectAllListener(this));
		deleteButton.setOnClickListener(new DeleteSelectedListener(this));
		backButton.setOnClickListener(new CloseActivityListener(this));
		
		// getInstance must run before getId, because getId reads the R$id class that the first
		// getInstance call loads; the second call just returns the cached instance.
		ResourceHelper.getInstance(context);
		downloadingTab = (TextView) findViewById(ResourceHelper.getId("buttonDownloading"));
		ResourceHelper.getInstance(context);
		downloadedTab = (TextView) findViewById(ResourceHelper.getId("buttonDownloaded"));
		downloadedTab.setOnClickListener(new DownloadedTabListener(this));
		downloadingTab.setOnClickListener(new EditToggleClickListener(this));
		indicatorContainer = (LinearLayout) findViewById(ResId.indicatorContainer);
		indicator = new ImageView(this);
		indicator.setBackgroundColor(Color.parseColor("#ffffcc00"));
		// The indicator is half the shortest screen side wide, which is one tab's width; switchTab
		// moves it by changing its left margin.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(DisplayUtils.getShortestScreenSide(this) / 2, DisplayUtils.getFourDpInPixels(this));
		indicator.setLayoutParams(param);
		indicatorContainer.addView(indicator);
		pager = (CustomViewPager) findViewById(ResId.pager);
		downloadingListView = new ListView(this);
		downloadingListView.setDividerHeight(0);
		downloadedListView = new ListView(this);
		downloadedListView.setDividerHeight(0);
		// Page 0 is the downloading list and page 1 the downloaded list; switchTab and
		// SelectAllListener depend on this order.
		List listViews = new LinkedList();
		listViews.add(downloadingListView);
		listViews.add(downloadedListView);
		pagerAdapter = new DownloadPagerAdapter(this, listViews);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new DownloadPageChangeListener(this));
		// An isDownloaded extra of true opens the finished page; when the extra is missing the
		// downloading page is shown.
		switchTab(this.getIntent().getBooleanExtra("isDownloaded", false));
		
        downloadedList = DownloadManager2.getInstance(context).getDownloadedTasks();
        downloadedAdapter = new BitmapUtils(this, downloadedList);
        downloadedListView.setAdapter(downloadedAdapter);
       
        downloadedListView.setOnItemClickListener(new DownloadItemClickListener(this));
        downloadedListView.setOnItemLongClickListener(new DownloadItemLongClickListener(this));
        
        downloadingList = DownloadManager2.getInstance(context).getDownloadingTasks();
        downloadingAdapter = new BitmapUtils(this, downloadingList);
        downloadingListView.setAdapter(downloadingAdapter);      
        downloadingListView.setOnItemClickListener(new DownloadingItemClickListener(this));
        downloadingListView.setOnItemLongClickListener(new EnterEditModeListener(this));
        // Registers a DownloadStatusListener only for downloading tasks whose status is not
        // FINISHED, so that unfinished tasks report their status changes to this screen.
        for(BitmapProducer task : (List<BitmapProducer>)downloadingList){
        	if(!task.getStatus().equals(DownloadStatus.FINISHED)){
        		Log.d("DownloadListActivity", "add listener");
        		DownloadManager2.getInstance(context).addCallback(task, new DownloadStatusListener(this, task));
        	}
        }
	}
	
	/**
	 * Sets the pager page, gives the chosen tab white text and the other tab translucent white
	 * text, and shifts the indicator. The left margin is 0 for the downloading tab or half the
	 * shortest screen side for the downloaded tab, for example 540 px on a 1080 px wide portrait
	 * screen.
	 */
	void switchTab(boolean switchToDownloaded){
		if(switchToDownloaded){
			pager.setCurrentItem(1);

			downloadedTab.setTextColor(Color.WHITE);
			downloadingTab.setTextColor(Color.parseColor("#99ffffff"));
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) indicator.getLayoutParams();
			param.leftMargin = DisplayUtils.getShortestScreenSide(this) / 2;
			indicatorContainer.updateViewLayout(indicator, param);
		}else{
			pager.setCurrentItem(0);
			
			downloadedTab.setTextColor(Color.parseColor("#99ffffff"));
			downloadingTab.setTextColor(Color.WHITE);
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) indicator.getLayoutParams();
			param.leftMargin = 0;
			indicatorContainer.updateViewLayout(indicator, param);
		}
	}
	

	
	/**
	 * Builds a VIEW intent for the file at savePath/fileName and picks the MIME type from the
	 * extension. It shows a not-found toast when the file is absent, and a no-viewer toast when no
	 * app accepts the intent.
	 */
	public final void openFile(BitmapProducer task)
    {
		Log.d("DownloadListActivity", task.getSavePath() + "/" + task.getFileName());
		 String strPath=task.getSavePath() + "/"
				 + task.getFileName();
	        Intent intent = null;
	        File file=new File(strPath);
	        if(!file.exists())
	        	intent =null;
	        else {
	        String end=file.getName().substring(file.getName().lastIndexOf(".")+1,file.getName().length()).toLowerCase();
	        if(end.equals("m4a")||end.equals("mp3")||end.equals("mid")||
	        end.equals("xmf")||end.equals("ogg")||end.equals("wav"))/*打开音频文件*/
	        {
	        	
		           // The audio and video branches add FLAG_ACTIVITY_CLEAR_TOP and no NEW_TASK
		           // flag, unlike the others; this works because startActivity is called on the
		           // activity itself.
		           intent = new Intent(Intent.ACTION_VIEW); 
		           intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		           intent.putExtra("oneshot",0);
		           intent.putExtra("configchange",0);
		           Uri uri = Uri.fromFile(new File(strPath));
		           intent.setDataAndType(uri, "audio/*");	

	        }else if(end.equals("3gp")||end.equals("mp4")||end.equals("flv")||
	        				end.equals("mpg")||end.equals("rm"))
	        {
	        	   intent =  new Intent(Intent.ACTION_VIEW); 
		           intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		           Uri uri = Uri.fromFile(new File(strPath));
		           intent.setDataAndType(uri, "video/*");
		          }
	        else if(end.equals("jpg")||end.equals("gif")||end.equals("png")||
		        				end.equals("jpeg")||end.equals("bmp"))/*打开图片*/
		        {
			           intent = new Intent(Intent.ACTION_VIEW); 
			           intent.addCategory(Intent.CATEGORY_DEFAULT);
			           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			           Uri uri = Uri.fromFile(new File(strPath));
			           intent.setDataAndType(uri, "image/*");
		        }
		      else if(end.equals("apk"))/*打开文件*/
		        {
		           intent = new Intent(Intent.ACTION_VIEW);
		           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		           intent.setAction(Intent.ACTION_VIEW);
		           Uri uri = Uri.parse("file://"+strPath);
		           intent.setDataAndType(uri, "application/vnd.android.package-archive");
		        }
		      else if(end.equals("ppt"))/*打开ppt*/
		        {
			           intent = new Intent(Intent.ACTION_VIEW); 
			           intent.addCategory(Intent.CATEGORY_DEFAULT);
			           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			           Uri uri = Uri.fromFile(new File(strPath));
			           intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
		        }
		      else if(end.equals("xls"))/*打开Excel*/
		        {
			           intent = new Intent(Intent.ACTION_VIEW); 
			           intent.addCategory(Intent.CATEGORY_DEFAULT);
			           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			           Uri uri = Uri.fromFile(new File(strPath));
			           intent.setDataAndType(uri, "application/vnd.ms-excel");
		        }
		      else if(end.equals("doc"))/*打开word*/
		        {
			           intent = new Intent(Intent.ACTION_VIEW); 
			           intent.addCategory(Intent.CATEGORY_DEFAULT);
			           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			           Uri uri = Uri.fromFile(new File(strPath));
			           intent.setDataAndType(uri, "application/msword");
		        }
		      else if(end.equals("pdf"))/*打开pdf*/
		        {
			           intent = new Intent(Intent.ACTION_VIEW); 
			           intent.addCategory(Intent.CATEGORY_DEFAULT);
			           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			           Uri uri = Uri.fromFile(new File(strPath));
			           intent.setDataAndType(uri, "application/pdf");
		        }
		      else if(end.equals("chm"))/*打开chm*/
		        {
			           intent = new Intent(Intent.ACTION_VIEW); 
			           intent.addCategory(Intent.CATEGORY_DEFAULT);
			           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			           Uri uri = Uri.fromFile(new File(strPath));
			           intent.setDataAndType(uri, "application/x-chm");
		        }
		      else if(end.equals("txt"))/*打开txt*/
		        {
			           intent = new Intent(Intent.ACTION_VIEW); 
			           intent.addCategory(Intent.CATEGORY_DEFAULT);
			           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			           Uri uri = Uri.fromFile(new File(strPath)); 
			           intent.setDataAndType(uri, "text/plain");
		        }
			  else
		        { 
			           // Any other extension, including a name with no dot, asks the system for a
			           // viewer of any type.
			           intent = new Intent();
			           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			           intent.setAction(Intent.ACTION_VIEW);
			           Uri uri = Uri.fromFile(new File(strPath));
			           intent.setDataAndType(uri, "*/*");
		        }
	        }
			  
			  // intent is null only when the file did not exist.
			  if(intent==null)
			  {
				  Toast.makeText(context, StringRes.fileNotFound, Toast.LENGTH_LONG).show();
			  }else
			  try {
				  context.startActivity(intent);
			  } catch (ActivityNotFoundException e) {
				  Toast.makeText(context, StringRes.noViewer, Toast.LENGTH_LONG).show();
			  }
	}
	
	/**
	 * Reverses EnterEditModeListener: it shows the normal bar, hides the edit bar and the delete
	 * button, lets the pager swipe again and turns edit mode off on both adapters. Tasks keep
	 * their selected flags.
	 */
	final void exitEditMode(){
        normalBar.setVisibility(View.VISIBLE);
        editBar.setVisibility(View.GONE);
        pager.setScrollable(true);
        downloadedAdapter.setEditMode(false);
        downloadingAdapter.setEditMode(false);
        downloadedAdapter.notifyDataSetChanged();
        downloadingAdapter.notifyDataSetChanged();
        deleteButton.setVisibility(View.GONE);
	}

	/**
	 * In edit mode, Back only leaves edit mode; otherwise the activity closes as usual.
	 */
	@Override
	public void onBackPressed(){
		if(editBar.getVisibility() == View.VISIBLE){
			exitEditMode();
		}else
			super.onBackPressed();
	}

	/**
	 * Handles a relaunch that reuses this instance by switching to the tab named in the new
	 * intent. getIntent still returns the old intent, because setIntent is not called.
	 */
	@Override
	protected void onNewIntent(Intent intent){
		boolean isInDownloaded = intent.getBooleanExtra("isDownloaded", false);
		switchTab(isInDownloaded);
		super.onNewIntent(intent);
	}
}
