/*
 * A GridView that measures its full content height by replacing the height spec with a very large
 * AT_MOST bound, so it can sit inside a scrolling parent.
 */
package com.britedor.weather.activity.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FillGridView extends GridView{

	public FillGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FillGridView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec, leaving the top two
		// bits for the mode.
		heightMeasureSpec =	MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
}
