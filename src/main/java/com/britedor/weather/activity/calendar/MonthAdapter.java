package com.britedor.weather.activity.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Lists months relative to the current one: position 1200 is offset 0, the current month, so the
 * list covers 100 years on either side.
 */
final class MonthAdapter extends BaseAdapter {
    private List months = new ArrayList();
    final MonthView owner;
    
    public MonthAdapter(MonthView monthview) {
        owner = monthview;
        // Fills offsets -1200 to 1199, 2400 entries, which must match getCount.
        for(int i = -1200; i < 1200; i++){
            months.add(Integer.valueOf(i));
        }
    }

    public final int getCount() {
        return 2400;
    }

    public final Object getItem(int i) {
        return months.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        TextView textview;
        if(view == null) {
            // Inflates only when no recycled row is given; the label is kept as the tag so reused
            // rows skip findViewById.
            view = LayoutInflater.from(owner.getContext()).inflate(2130903043, null);
            textview = (TextView)view.findViewById(2131296273);
            view.setTag(textview);        
        } else {
            textview = (TextView)view.getTag();
        }
        i = ((Integer)months.get(i)).intValue();
        // Starts from now on every bind, so labels follow the date at the time of binding.
        // Example: offset 1 in December gives January of next year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(2, i);
        // Calendar.MONTH is zero-based, so 1 is added for display.
        textview.setText((new StringBuilder(String.valueOf(calendar.get(1)))).append("年").append(calendar.get(2) + 1).append("月").toString());
        return view;
    }
}
