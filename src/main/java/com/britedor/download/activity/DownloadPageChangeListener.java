/*
 * Keeps the tab header in step with the ViewPager: during a scroll the indicator's left margin
 * follows half the pixel offset, and when a page settles, switchTab gets false for page 0 and true
 * for any other page.
 */
package com.britedor.download.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.LinearLayout;

final class DownloadPageChangeListener implements OnPageChangeListener {
	final DownloadListActivity activity;
	DownloadPageChangeListener(DownloadListActivity downloadListActivity) {
		this.activity = downloadListActivity;
	}
	@Override
	public final void onPageScrollStateChanged(int state) {

	}
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Offsets reported while position is 1 are ignored, so the margin stays where it was.
		if (position != 1) {
			// Slide the tab indicator along with the page offset
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.indicator.getLayoutParams();
			// Example: a 720-pixel offset moves the indicator 360 pixels; integer division drops
			// an odd pixel.
			params.leftMargin = positionOffsetPixels / 2;
			activity.indicatorContainer.updateViewLayout(activity.indicator, params);
		}
	}
	@Override
	public final void onPageSelected(int position) {
		if (position == 0) {
			this.activity.switchTab(false);
		} else {
			this.activity.switchTab(true);
		}
	}
}
