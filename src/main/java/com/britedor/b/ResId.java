/*
 * Gives the generated view IDs of the update dialog and the download list screen their own names.
 * The names follow the layouts loosely: updataVersion holds the updata_content id, and normalBar
 * and editBar hold the list header layout and the delete-task layout.
 */
package com.britedor.b;

import com.britedor.weather.R;

/** 控件ID */
public final class ResId {

	public static final int updataTitle = R.id.updata_title;
	public static final int updataVersion = R.id.updata_content;
	public static final int updataButton = R.id.updata_btn;
	public static final int normalBar = R.id.download_list_headview_layout;
	public static final int backButton = R.id.headview_back_image;
	public static final int editBar = R.id.download_delete_task_layout;
	public static final int cancelButton = R.id.download_delete_task_cancel;
	public static final int selectAllButton = R.id.download_delete_task_all_choose;
	public static final int deleteButton = R.id.download_delete_task_delete_btn;
	public static final int indicatorContainer = R.id.download_list_viewpage_light;
	public static final int pager = R.id.download_list_viewpage;

}
