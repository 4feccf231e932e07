package com.britedor.weather.activity.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class FillGridView extends GridView {

	public FillGridView(Context context) {
		super(context);
	}
	
	public FillGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Measure with a very large AT_MOST height so all rows are shown instead of scrolling
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MAX_VALUE >> 2 fits in the 30 bits a MeasureSpec keeps for size; a larger value would
		// corrupt the mode bits.
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
