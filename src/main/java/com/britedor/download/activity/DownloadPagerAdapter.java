/*
 * Serves a list of prebuilt views as ViewPager pages: instantiateItem adds the view at a position
 * to the container and returns that same view as the page key, destroyItem removes it, and
 * isViewFromObject matches by identity.
 */
package com.britedor.download.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class DownloadPagerAdapter extends PagerAdapter {
	/**
	 * Every element is cast to View, so the list must hold only views; it is kept by reference,
	 * not copied.
	 */
	private List items;

	public DownloadPagerAdapter(DownloadListActivity activity,List list) {
		this.activity = activity;
		this.items = list;
	}

	final DownloadListActivity activity;
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) this.items.get(position));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) this.items.get(position));
		return this.items.get(position);
	}
	
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
