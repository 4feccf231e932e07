package com.britedor.weather.activity.choosecity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britedor.weather.R;

import java.util.List;

/**
 * Search result list: the city rows without section letters. Keeps the caller's list, which
 * SearchTextWatcher refills before notifyDataSetChanged.
 */
final class SearchResultAdapter extends BaseAdapter {

    final ChooseCityActivity owner;
    private LayoutInflater inflater;
    private List results;

    SearchResultAdapter(ChooseCityActivity chooseCityActivity, Context context, List results) {
        owner = chooseCityActivity;
        inflater = LayoutInflater.from(context);
        this.results = results;
    }

    public final int getCount() {
        return results.size();
    }

    public final Object getItem(int position) {
        return results.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.weather_city_choose_city_listview_item, null);
            view.findViewById(R.id.alpha).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.name)).setText(((City) results.get(position)).name);
        return view;
    }
}
