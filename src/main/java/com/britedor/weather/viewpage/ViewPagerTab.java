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

    private ViewPager vp;// 联动viewpage对象
    TextView menuBtn;// 城市按钮
    List titles;

    public ViewPagerTab(final Context c) {
        super(c);
        initView();
    }

    public ViewPagerTab(final Context c, AttributeSet attrs) {
        super(c, attrs);
        initView();
    }

    private void initView() {
        View v = inflate(getContext(), R.layout.view_view_pager_tab, null);
        addView(v, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));

        menuBtn = (TextView) this
                .findViewById(R.id.WeatherSubPageMainTitleControlBtn);
        menuBtn.setOnClickListener(new CityManagerClickListener(this));

    }

    public final void setViewPager(final ViewPager vpr) {
        vp = vpr;
        vpr.setOnPageChangeListener(new PageChangeListener(this));// 绑定动作
    }

    public final void setTitles(final List strs) {
        titles = strs;
        menuBtn.setText((CharSequence) strs.get(0));
    }


}
