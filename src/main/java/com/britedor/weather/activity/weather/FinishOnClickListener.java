/*
 * Click handler that closes the LifeIndexDetailActivity it was built with, by calling finish() on
 * any click.
 */
package com.britedor.weather.activity.weather;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
	final LifeIndexDetailActivity activity;
 
	
	FinishOnClickListener(LifeIndexDetailActivity activity)
	{
		this.activity = activity;
	}
 
	
	public final void onClick(View view)
	{
		activity.finish();
	}
}
