/*
 * Names the two download error strings: a missing saved file and no app able to open it.
 */
package com.britedor.b;

import com.britedor.weather.R;

/** 字符串ID */
public final class StringRes {

	public static final int fileNotFound = R.string.download_file_not_exist;

	public static final int noViewer = R.string.download_no_viewer;

}
