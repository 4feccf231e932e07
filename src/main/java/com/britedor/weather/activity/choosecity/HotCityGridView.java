/*
 * Grid view that measures its height with an AT_MOST bound of 0x1fffffff instead of the height its
 * parent offers, so it can be as tall as all its rows when placed inside a scrolling list.
 */
package com.britedor.weather.activity.choosecity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class HotCityGridView extends GridView {

    public HotCityGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 0x1fffffff is Integer.MAX_VALUE >> 2 and fits in the size bits of a MeasureSpec, so it
        // works as a bound that no real height reaches.
        super.onMeasure(widthMeasureSpec, android.view.View.MeasureSpec.makeMeasureSpec(0x1fffffff, android.view.View.MeasureSpec.AT_MOST));
    }
}
