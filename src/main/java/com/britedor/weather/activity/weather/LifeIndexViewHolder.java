/*
 * Caches the icon, title and description views of a living-index row, so a reused row can be
 * refilled without looking them up again.
 */
package com.britedor.weather.activity.weather;

import android.widget.ImageView;
import android.widget.TextView;

final class LifeIndexViewHolder  {

	final LifeIndexAdapter adapter;

	public ImageView icon;
	public TextView titleText;
	public TextView descriptionText;
	LifeIndexViewHolder( LifeIndexAdapter adapter) {
		this.adapter = adapter;
	}
}
