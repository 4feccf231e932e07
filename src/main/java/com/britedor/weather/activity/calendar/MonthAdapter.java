/*
 * Lists months for a date chooser as offsets from the current month, from 1200 months back to 1199
 * months ahead. Each row's label is computed when the row is shown, by adding the row's offset to
 * the current date and formatting the resulting year and month number. The owning view supplies
 * only the context used to inflate rows.
 */
package com.britedor.weather.activity.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britedor.weather.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class MonthAdapter extends BaseAdapter {
    private List months = new ArrayList();
    final MonthView owner;
    
    public MonthAdapter(MonthView monthView) {
        owner = monthView;
        // Position p holds offset p - 1200, so the current month sits at position 1200.
        for(int i = -1200; i < 1200; i++){
            months.add(Integer.valueOf(i));
        }
    }

    public final int getCount() {
        // Matches the 2400 offsets built in the constructor, so the two must change together.
        return 2400;
    }

    public final Object getItem(int position) {
        return months.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView monthText;
        if(convertView == null) {
            convertView = LayoutInflater.from(owner.getContext()).inflate(R.layout.calendar_view_layout_date_choose_item, null);
            monthText = (TextView)convertView.findViewById(R.id.calendar_view_layout_date_choose_item_text);
            convertView.setTag(monthText);        
        } else {
            monthText = (TextView)convertView.getTag();
        }
        int monthOffset = ((Integer)months.get(position)).intValue();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.add rolls the year as needed; an offset of -1 in January gives December of the
        // previous year.
        calendar.add(Calendar.MONTH, monthOffset);
        // MONTH is zero-based, hence the + 1. For example, position 1201 viewed in December shows
        // month 1 of the next year.
        monthText.setText((new StringBuilder(String.valueOf(calendar.get(Calendar.YEAR)))).append("年").append(calendar.get(Calendar.MONTH) + 1).append("月").toString());
        return convertView;
    }
}
