package com.britedor.weather.activity.choosecity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Grid adapter for the hot city list; each entry is a City and only its name is shown.
 */
final class HotCityAdapter extends BaseAdapter {

    final ChooseCityActivity owner;
    private LayoutInflater inflater;
    private Context context;
    private List hotCities;
    
    public HotCityAdapter(ChooseCityActivity chooseCityActivity, Context context1, List list) {
        owner = chooseCityActivity;
        context = context1;
        inflater = LayoutInflater.from(context);
        hotCities = list;
    }

    public final int getCount() {
        return hotCities.size();
    }
    
    public final Object getItem(int i) {
        // Returns the position, not the City.
        return Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        // Ignores the recycled view and inflates a new cell on every call.
        View view1 = inflater.inflate(2130903054, null);
        ((TextView)view1.findViewById(2131296322)).setText(((City)hotCities.get(i)).name);
        return view1;
    }
    
}
