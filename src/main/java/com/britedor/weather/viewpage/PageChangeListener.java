/*
 * Keeps the tab's city button text in step with the pager: each page selection shows the title at
 * the same index, and the scroll callbacks do nothing.
 */
package com.britedor.weather.viewpage;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * 联动viewpage
 */
final class PageChangeListener implements OnPageChangeListener {

    final ViewPagerTab tab;

    PageChangeListener(final ViewPagerTab tab) {
        super();
        this.tab = tab;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset,
                                     final int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(final int position) {
        // setTitles must run first. A position past the end of titles leaves the text unchanged:
        // for example, page 5 with three titles.
        for (int j = 0; j < tab.titles.size(); j++) {
            if (j == position) {
                tab.menuBtn.setText((CharSequence) tab.titles.get(position));
            }

        }

    }
}
