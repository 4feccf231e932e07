/*
 * Supplies the day cells of a calendar grid from a list of CalendarDay objects that setItems
 * replaces as a whole and then asks the attached view to redraw. Each cell shows the day text
 * above the lunar text. Days outside the shown month are drawn in light gray and other days in
 * dark gray. Today is drawn in white over a visible background image. Cells are reused through a
 * ViewHolder stored in the view's tag.
 */
package com.britedor.weather.activity.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britedor.weather.R;

import java.util.ArrayList;
import java.util.List;

public final class CalendarItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds CalendarDay objects and belongs to the adapter, because setItems copies the caller's
     * entries in rather than keeping the caller's list.
     */
    private List items;

    public CalendarItemAdapter(Context context) {
        items = new ArrayList();
        this.context = context;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_view_layout_item, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.calendar_view_layout_item_nowday_bg);
            holder.title = (TextView)convertView.findViewById(R.id.calendar_view_layout_item_day);
            holder.subtitle = (TextView)convertView.findViewById(R.id.calendar_view_layout_item_lunar);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder, so the findViewById lookups run only
            // once for each inflated cell.
            holder = (ViewHolder)convertView.getTag();
        }
        final CalendarDay calenderDay = (CalendarDay)items.get(position);
        holder.title.setText(calenderDay.dayText);
        holder.subtitle.setText(calenderDay.lunarText);
        // Colors are set on both branches because a recycled view keeps the colors of whichever
        // day it showed before.
        if(calenderDay.otherMonth) {
            holder.title.setTextColor(Color.parseColor("#ffc1c1c1"));
            holder.subtitle.setTextColor(Color.parseColor("#ffc1c1c1"));
        } else {
            holder.title.setTextColor(Color.parseColor("#ff454545"));
            holder.subtitle.setTextColor(Color.parseColor("#ff454545"));
        }
        // The today check runs after the month check so that its white text replaces either gray.
        // The icon has to be hidden again otherwise, because a recycled cell may have shown it.
        if(calenderDay.today) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.title.setTextColor(Color.parseColor("#ffffffff"));
            holder.subtitle.setTextColor(Color.parseColor("#ffffffff"));
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        return convertView;
    }

    public final void setItems(List days) {
        // An empty list leaves the grid with no cells.
        items.clear();
        items.addAll(days);
        notifyDataSetChanged();
    }
}
