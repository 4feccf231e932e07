/*
 * Holds the three child views of one calendar day cell, looked up once at inflation and kept as
 * that cell's tag.
 */
package com.britedor.weather.activity.calendar;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

    public TextView title;
    public TextView subtitle;
    public ImageView icon;
    final CalendarItemAdapter owner;

    ViewHolder(CalendarItemAdapter adapter) {
        owner = adapter;
    }
}
