/*
 * Adapter for the main choose-city list. Row 0 is the recent-city grid, row 1 the hot-city grid,
 * row 2 a header layout for the full list, and each later row is one city. The constructor walks
 * all rows once and records where each section key first appears, in the activity's
 * letterPositions and letters, which the letter bar uses to jump. The two grids get their own
 * adapters and click listeners. City rows are reused through CityViewHolder and show a section
 * letter only on the first row of each section.
 */
package com.britedor.weather.activity.choosecity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.britedor.weather.R;

import java.util.HashMap;
import java.util.List;

public final class CityListAdapter extends BaseAdapter {

    final ChooseCityActivity owner;
    private LayoutInflater inflater;
    private List cities;
    CityViewHolder holder;
    private Context context;
    private List hotCities;
    private List recentCities;
    /**
     * getItemViewType returns values from 0 to 4, so there are five types; the list recycles a
     * view only into rows of the same type.
     */
    final int viewTypeCount = 5;
    
    public CityListAdapter(ChooseCityActivity activity, Context context, List cities, List hotCities, List recentCities) {
    	super();
        owner = activity;
        inflater = LayoutInflater.from(context);
        this.cities = cities;
        this.context = context;
        this.hotCities = hotCities;
        this.recentCities = recentCities;
        // A new map is created on each construction, so the section positions always match the
        // rows given here.
        activity.letterPositions = new HashMap();
        activity.letters = new String[cities.size()];
        // With rows keyed "1", "2", "3", "beijing", "baoding", "chengdu", the three header keys
        // get positions 0 to 2, "B" gets 3 and "C" gets 5, and letters[4] stays null. If a key
        // appears again after a different key, the later start replaces the earlier one.
        for(int i = 0; i < cities.size(); i++) {
            String letter = ChooseCityActivity.firstLetter(((City)cities.get(i)).pinyin);
            String key;
            if(i - 1 >= 0) {
                key = ChooseCityActivity.firstLetter(((City)cities.get(i - 1)).pinyin);
            } else {
                key = " ";
            }
            if(!key.equals(letter)) {
                key = ChooseCityActivity.firstLetter(((City)cities.get(i)).pinyin);
                activity.letterPositions.put(key, Integer.valueOf(i));
                activity.letters[i] = key;
            }
        }

    }

    public final int getCount() {
        return cities.size();
    }
    
    public final Object getItem(int position) {
        return cities.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final int getItemViewType(int position) {
        // Positions 0 to 3 each get their own type and every later row gets type 4. Types 3 and 4
        // both draw city rows, so the first city row is never recycled into another city row.
        if(position >= 4) {
            return 4;
        } else {
            return position;
        }
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        View view;
        if(viewType == 0) {
            // Header rows are inflated on every call without using convertView, so their grids and
            // adapters are rebuilt each time they scroll back into view.
            view = inflater.inflate(R.layout.weather_city_choose_city_recent_city, null);
            GridView gridView = (GridView)view.findViewById(R.id.recent_city);
            gridView.setAdapter(new HistoryCityAdapter(owner, context, recentCities));
            gridView.setOnItemClickListener(new HistoryCityClickListener(this));
            ((TextView)view.findViewById(R.id.recentHint)).setText("\u641C\u7D22\u5386\u53F2");
            return view;
        }
        if(viewType == 1) {
            view = inflater.inflate(R.layout.weather_city_choose_city_recent_city, null);
            GridView gridView = (GridView)view.findViewById(R.id.recent_city);
            
            HotCityAdapter adapter = new HotCityAdapter(owner, context, hotCities);
            gridView.setOnItemClickListener(new HotCityClickListener(this));
            gridView.setAdapter(adapter);
            ((TextView)view.findViewById(R.id.recentHint)).setText("\u70ED\u95E8\u57CE\u5E02");
            return view;
        } 
        if(viewType == 2) {
            return inflater.inflate(R.layout.weather_city_choose_city_total_item, null);
        }
        // Only city rows reach this point, so any convertView here is a city row carrying a
        // CityViewHolder.
        if(convertView == null) {            
            view = inflater.inflate(R.layout.weather_city_choose_city_listview_item, null);
            holder = new CityViewHolder(this);
            holder.letterText = (TextView) view.findViewById(R.id.alpha);
            holder.nameText = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
            view = convertView;
        }
        // The letter shows only when this row's key differs from the previous row's key. For
        // example, "chengdu" after "baoding" shows "C", and "baoding" after "beijing" hides it.
        // Both branches set visibility because a recycled holder may have shown a letter before.
        if (position > 0) {
        	holder.nameText.setText(((City) cities.get(position)).name);
            String letter = ChooseCityActivity.firstLetter(((City)cities.get(position)).pinyin);
            String previousLetter;
            if(position - 1 >= 0)        	
                previousLetter = ChooseCityActivity.firstLetter(((City)cities.get(position - 1)).pinyin);
            else
                previousLetter = " ";
            if(!previousLetter.equals(letter)) {
                holder.letterText.setVisibility(View.VISIBLE);
                holder.letterText.setText(letter);
            } else {
                holder.letterText.setVisibility(View.GONE);
            }
        }
        return view;
    }

    public final int getViewTypeCount() {
        return viewTypeCount;
    }
}
