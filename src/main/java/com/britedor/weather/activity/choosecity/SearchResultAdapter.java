package com.britedor.weather.activity.choosecity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Search result list: the city rows without section letters. Keeps the caller's list, which
 * SearchTextWatcher refills before notifyDataSetChanged.
 */
final class SearchResultAdapter extends BaseAdapter {

    final ChooseCityActivity owner;
    private LayoutInflater inflater;
    private List results;

    SearchResultAdapter(ChooseCityActivity chooseCityActivity, Context context, List list) {
        owner = chooseCityActivity;
        inflater = LayoutInflater.from(context);
        results = list;
    }

    public final int getCount() {
        return results.size();
    }

    public final Object getItem(int i) {
        return results.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        View view1 = view;
        if (view1 == null) {
            view1 = inflater.inflate(2130903055, null);
            view1.findViewById(2131296324).setVisibility(8);
        }
        ((TextView) view1.findViewById(2131296325)).setText(((City) results.get(i)).name);
        return view1;
    }
}
