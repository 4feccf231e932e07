/*
 * A ScrollView that reports each vertical scroll position to a single VersionCallback listener,
 * which can be set or cleared at any time.
 */
package com.britedor.weather.activity.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView{
	
	private VersionCallback scrollListener = null;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public final void setScrollListener(VersionCallback listener) {
		scrollListener = listener;
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		
		// Only the new top offset t is passed on, and the old and horizontal values are dropped;
		// with no listener set, it behaves as a plain ScrollView.
		if(scrollListener != null) {
			scrollListener.onScrollChanged(t);
		}
	}
}
