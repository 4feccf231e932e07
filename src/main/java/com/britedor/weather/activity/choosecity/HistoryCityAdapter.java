package com.britedor.weather.activity.choosecity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Grid adapter for recently used names; the entries are Strings.
 */
final class HistoryCityAdapter extends BaseAdapter {

    final ChooseCityActivity owner;
    private LayoutInflater inflater;
    private Context context;
    private List recentCities;

    public HistoryCityAdapter(ChooseCityActivity chooseCityActivity, Context context1, List list) {
    	 super();
    	 owner = chooseCityActivity;
         context = context1;
         inflater = LayoutInflater.from(context);
         // Keeps the caller's list, so changes to it appear on the next rebind.
         recentCities = list;
    }

    public final int getCount() {
        return recentCities.size();
    }
    
    public final Object getItem(int i) {
        // Returns the position, not the name.
        return Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        // Ignores the recycled view and inflates a new cell on every call.
        View view1 = inflater.inflate(2130903054, null);
        ((TextView)view1.findViewById(2131296322)).setText((CharSequence)recentCities.get(i));
        return view1;
    }

}
