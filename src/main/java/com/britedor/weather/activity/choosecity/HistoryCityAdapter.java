/*
 * Feeds the recent-city grid in the first header row from the activity's recent names, which are
 * plain strings rather than City objects. Each cell is inflated anew without reusing convertView.
 * getItem returns only the position, so a click listener has to look the name up in the list
 * itself.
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

final class HistoryCityAdapter extends BaseAdapter {

    final ChooseCityActivity owner;
    private LayoutInflater inflater;
    private Context context;
    private List recentCities;

    public HistoryCityAdapter(ChooseCityActivity chooseCityActivity, Context context, List recentCities) {
    	 super();
    	 owner = chooseCityActivity;
         this.context = context;
         inflater = LayoutInflater.from(context);
         this.recentCities = recentCities;
    }

    public final int getCount() {
        return recentCities.size();
    }
    
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.weather_city_choose_city_item, null);
        ((TextView)view.findViewById(R.id.city)).setText((CharSequence)recentCities.get(position));
        return view;
    }

}
