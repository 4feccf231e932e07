/*
 * Pager adapter over a fixed list of prebuilt Views. Each page is the list's View itself: it is
 * added on instantiate, removed on destroy, and also serves as the page key.
 */
package com.britedor.weather.viewpage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * View适配器,支持不同种类View填充Page
 */
public final class ViewPagerAdapter extends PagerAdapter {
	private List items;// 数据源

	public ViewPagerAdapter(final List views) {
		items = views;
	}

	@Override
	public final void destroyItem(final ViewGroup container, final int position,
			final Object object) {
		container.removeView((View) items.get(position));
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final int getItemPosition(final Object object) {
		// The default reports positions as unchanged, so notifyDataSetChanged does not rebuild
		// pages already shown.
		return super.getItemPosition(object);
	}

	@Override
	public final Object instantiateItem(final ViewGroup container,
			final int position) {
		// A View can have only one parent, so each list entry must be a distinct View that is not
		// attached anywhere else.
		container.addView((View) items.get(position));
		return items.get(position);
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}

}
