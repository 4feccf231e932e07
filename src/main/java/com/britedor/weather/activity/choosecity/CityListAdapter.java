package com.britedor.weather.activity.choosecity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Main city list. Row 0 is the history grid, row 1 the hot grid, row 2 a label, and rows from 3 on
 * are cities with section letters.
 */
public final class CityListAdapter extends BaseAdapter {

    final ChooseCityActivity owner;
    private LayoutInflater inflater;
    private List cities;
    CityViewHolder holder;
    private Context context;
    private List hotCities;
    private List recentCities;
    final int viewTypeCount = 5;
    
    public CityListAdapter(ChooseCityActivity activity, Context context1, List list, List list1, List list2) {
    	super();
        owner = activity;
        inflater = LayoutInflater.from(context1);
        cities = list;
        context = context1;
        hotCities = list1;
        recentCities = list2;
        // Replaces the activity's map. Each section key maps to the first index where it starts,
        // and letters[i] is set only at those indexes, with null elsewhere.
        activity.letterPositions = new HashMap();
        activity.letters = new String[list.size()];
        for(int i = 0; i < list.size(); i++) {
            String s = ChooseCityActivity.firstLetter(((City)list.get(i)).pinyin);
            String s1;
            if(i - 1 >= 0) {
                s1 = ChooseCityActivity.firstLetter(((City)list.get(i - 1)).pinyin);
            } else {
                // A blank key never equals a section key, so row 0 always starts a section.
                s1 = " ";
            }
            if(!s1.equals(s)) {
                s1 = ChooseCityActivity.firstLetter(((City)list.get(i)).pinyin);
                // If a key appears again after another key, the later index replaces the earlier
                // one; sorting by initial keeps each letter in one run.
                activity.letterPositions.put(s1, Integer.valueOf(i));
                activity.letters[i] = s1;
            }
        }

    }

    public final int getCount() {
        return cities.size();
    }
    
    public final Object getItem(int i) {
        return cities.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final int getItemViewType(int i) {
        // Row 3 gets type 3 and later rows type 4; both use the city row layout. getViewTypeCount
        // must stay above 4.
        if(i >= 4) {
            return 4;
        } else {
            return i;
        }
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        int j = getItemViewType(i);
        View view1;
        // Header rows inflate fresh and rebuild their grid adapters on every bind.
        if(j == 0) {
            view1 = inflater.inflate(2130903057, null);
            GridView gridview = (GridView)view1.findViewById(2131296327);
            gridview.setAdapter(new HistoryCityAdapter(owner, context, recentCities));
            gridview.setOnItemClickListener(new HistoryCityClickListener(this));
            ((TextView)view1.findViewById(2131296326)).setText("\u641C\u7D22\u5386\u53F2");
            return view1;
        }
        if(j == 1) {
            view1 = inflater.inflate(2130903057, null);
            GridView gridview1 = (GridView)view1.findViewById(2131296327);
            
            HotCityAdapter adapter = new HotCityAdapter(owner, context, hotCities);
            gridview1.setOnItemClickListener(new HotCityClickListener(this));
            gridview1.setAdapter(adapter);
            ((TextView)view1.findViewById(2131296326)).setText("\u70ED\u95E8\u57CE\u5E02");
            return view1;
        } 
        if(j == 2) {
            return inflater.inflate(2130903058, null);
        }
        if(view == null) {            
            view1 = inflater.inflate(2130903055, null);
            holder = new CityViewHolder(this);
            holder.letterText = (TextView) view1.findViewById(2131296324);
            holder.nameText = (TextView) view1.findViewById(2131296325);
            view1.setTag(holder);
        } else {
            holder = (CityViewHolder) view.getTag();
            view1 = view;
        }
        // City rows start at 3, so this always holds for them.
        if (i > 0) {
        	holder.nameText.setText(((City) cities.get(i)).name);
            String s = ChooseCityActivity.firstLetter(((City)cities.get(i)).pinyin);
            String s1;
            if(i - 1 >= 0)        	
                s1 = ChooseCityActivity.firstLetter(((City)cities.get(i - 1)).pinyin);
            else
                s1 = " ";
            // A letter is shown only where the section key changes. Example: "beijing", "baoding",
            // "changsha" show B, nothing, C; the first city differs from the label row's key, so
            // it always shows its letter.
            if(!s1.equals(s)) {
                holder.letterText.setVisibility(0);
                holder.letterText.setText(s);
            } else {
                holder.letterText.setVisibility(8);
            }
        }
        return view1;
    }

    public final int getViewTypeCount() {
        return 5;
    }
}
