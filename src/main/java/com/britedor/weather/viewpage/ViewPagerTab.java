/*
 * Header bar above a ViewPager that shows the current city name; tapping it opens city management.
 * It inflates its layout at construction and then needs setTitles and setViewPager. After that,
 * PageChangeListener updates the button text on each page change using the shared titles list.
 */
package com.britedor.weather.viewpage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britedor.weather.R;

import java.util.List;

/**
 * 	viewPager上方导航
 */
public class ViewPagerTab extends LinearLayout {

    private ViewPager viewPager;// 联动viewpage对象
    /**
     * Package-private so PageChangeListener can set its text.
     */
    TextView menuBtn;// 城市按钮
    /**
     * Indexed by page position in PageChangeListener; it stays null until setTitles is called.
     */
    List titles;

    public ViewPagerTab(final Context context) {
        super(context);
        initView();
    }

    public ViewPagerTab(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View tabView = inflate(getContext(), R.layout.view_view_pager_tab, null);
        addView(tabView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));

        menuBtn = (TextView) this
                .findViewById(R.id.WeatherSubPageMainTitleControlBtn);
        menuBtn.setOnClickListener(new CityManagerClickListener(this));

    }

    public final void setViewPager(final ViewPager pager) {
        viewPager = pager;
        // setOnPageChangeListener replaces any single listener set earlier on the pager.
        pager.setOnPageChangeListener(new PageChangeListener(this));// 绑定动作
    }

    public final void setTitles(final List titleList) {
        titles = titleList;
        // Shows the first title, so the list must hold at least one entry.
        menuBtn.setText((CharSequence) titleList.get(0));
    }


}
