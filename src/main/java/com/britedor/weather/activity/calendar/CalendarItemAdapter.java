package com.britedor.weather.activity.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for calendar days; colors depend on whether the day is in another month and whether
 * it is today.
 */
public final class CalendarItemAdapter extends BaseAdapter {
    private Context context;
    private List items;

    public CalendarItemAdapter(Context context1) {
        items = new ArrayList();
        context = context1;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        ViewHolder holder;
        if(view == null) {
            // Row views are looked up once and kept in the tag so recycled views skip
            // findViewById.
            holder = new ViewHolder(this);
            view = LayoutInflater.from(context).inflate(2130903045, null);
            holder.icon = (ImageView)view.findViewById(2131296275);
            holder.title = (TextView)view.findViewById(2131296276);
            holder.subtitle = (TextView)view.findViewById(2131296277);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        final CalendarDay calenderDay = (CalendarDay)items.get(i);
        holder.title.setText(calenderDay.dayText);
        holder.subtitle.setText(calenderDay.lunarText);
        // Every bind sets the colors, so a recycled row never keeps the colors of its previous
        // day.
        if(calenderDay.otherMonth) {
            holder.title.setTextColor(Color.parseColor("#ffc1c1c1"));
            holder.subtitle.setTextColor(Color.parseColor("#ffc1c1c1"));
        } else {
            holder.title.setTextColor(Color.parseColor("#ff454545"));
            holder.subtitle.setTextColor(Color.parseColor("#ff454545"));
        }
        // Runs after the month colors, so today's white text overrides them; the icon is shown
        // only for today and is hidden otherwise.
        if(calenderDay.today) {
            holder.icon.setVisibility(0);
            holder.title.setTextColor(Color.parseColor("#ffffffff"));
            holder.subtitle.setTextColor(Color.parseColor("#ffffffff"));
        } else {
            holder.icon.setVisibility(8);
        }
        return view;
    }

    /**
     * Copies the entries into this adapter's own list, so later changes to the caller's list only
     * show after another setItems call.
     */
    public final void setItems(List list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
