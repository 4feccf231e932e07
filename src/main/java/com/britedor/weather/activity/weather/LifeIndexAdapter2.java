/*
 * Lists life service entries, each shown as a title and a remotely loaded icon. setItems replaces
 * the CityInfo list that getView reads. On each bind, getView shows the province field as the
 * title and hands the row's holder to ImageLoader through a LifeIconLoadCallback.
 */
package com.britedor.weather.activity.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britedor.library.image.ImageLoader;
import com.britedor.weather.R;
import com.britedor.weather.c.CityInfo;

import java.util.ArrayList;
import java.util.List;

public final class LifeIndexAdapter2 extends BaseAdapter
{
    private Context context;
    private List<CityInfo> items;
 
    public LifeIndexAdapter2(Context context)
    {
      this.items = new ArrayList<CityInfo>();
      this.context = context;
    }
 
    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list are not
     * seen.
     */
    public final void setItems(List<CityInfo> list)
    {
      this.items.clear();
      this.items.addAll(list);
      notifyDataSetChanged();
    }
 
    public final int getCount()
    {
      return this.items.size();
    }
 
    public final Object getItem(int position)
    {
      return this.items.get(position);
    }
 
    public final long getItemId(int position)
    {
      return position;
    }
 
    public final View getView(int position, View convertView, ViewGroup parent)
    {
      ViewHolder holder;
      if (convertView == null)
      {
        holder = new ViewHolder(this);
        convertView = LayoutInflater.from(this.context).inflate(R.layout.lifeindex_2_item, null);
        holder.icon = ((ImageView)convertView.findViewById(R.id.lifeindex_2_item_icon));
        holder.title = ((TextView)convertView.findViewById(R.id.lifeindex_2_item_title));
        convertView.setTag(holder);
      }
      else
      {
        // A recycled row keeps its previous icon background until the new load delivers, because
        // nothing clears it here.
        holder = (ViewHolder)convertView.getTag();
      }
      CityInfo info = items.get(position);
      holder.title.setText(info.province);
      // name holds the icon URL (IconUrl in the cached JSON). The callback writes into this row's
      // holder while the row still shows that URL.
      holder.icon.setTag(info.name);
      ImageLoader.getInstance().load(info.name, new LifeIconLoadCallback(this, holder));
      return convertView;
    }
  }
