/*
 * Feeds the hot-city grid in the second header row from a list of City objects and shows each
 * city's name. As in the recent-city grid, each cell is inflated anew on every call. getItem
 * returns only the position, so clicks find the city through the list rather than through the
 * item.
 */
package com.britedor.weather.activity.choosecity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britedor.weather.R;

import java.util.List;

final class HotCityAdapter extends BaseAdapter {

    final ChooseCityActivity owner;
    private LayoutInflater inflater;
    private Context context;
    private List hotCities;
    
    public HotCityAdapter(ChooseCityActivity chooseCityActivity, Context context, List hotCities) {
        owner = chooseCityActivity;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.hotCities = hotCities;
    }

    public final int getCount() {
        return hotCities.size();
    }
    
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.weather_city_choose_city_item, null);
        ((TextView)view.findViewById(R.id.city)).setText(((City)hotCities.get(position)).name);
        return view;
    }
    
}
