/*
 * Supplies list rows for living-index entries, each with a title chosen by index type, a
 * type-specific icon and the suggestion text. setItems copies items into an internal list and
 * notifies observers. Rows are reused through a holder stored as the view's tag. getBackground
 * maps the index type to a drawable resource and falls back to the exercise drawable for unknown
 * types.
 */
package com.britedor.weather.activity.weather;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.c.LivingIndex;
import com.britedor.weather.e.WeatherResources;

import java.util.ArrayList;
import java.util.List;

public final class LifeIndexAdapter extends BaseAdapter {


	/**
	 * Internal copy of the entries; setItems clears it and adds the new ones, so the caller's list
	 * is not kept.
	 */
	private List<LivingIndex> items = new ArrayList<LivingIndex>();
	private Context context;

	public LifeIndexAdapter(Context context) {
		this.context = context;
	}
	
	public final void setItems(List<LivingIndex> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so they change whenever setItems reorders or replaces the entries.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		LifeIndexViewHolder holder;	
		if (convertView == null) {
	        holder = new LifeIndexViewHolder(this);
			convertView =LayoutInflater.from(context).inflate(R.layout.life_index_item, null);
	        holder.icon =  (ImageView)convertView.findViewById(R.id.iv_index_icon);
	        holder.titleText = (TextView)convertView.findViewById(R.id.tv_index_item_title);
	        holder.descriptionText = (TextView)convertView.findViewById(R.id.tv_index_item_desc);
	        convertView.setTag(holder);
	        
	    } else {
	    	holder = (LifeIndexViewHolder)convertView.getTag();
	    }
		
		final LivingIndex bean = items.get(position);
		
		// The title comes from WeatherResources.getWindText keyed by indexType, the same lookup
		// the detail screen uses for its title.
		holder.titleText.setText(WeatherResources.getWindText(context, bean.indexType));
		
		
		// The type-specific drawable is set as the ImageView's background rather than its image.
		holder.icon.setBackgroundDrawable(getBackground(bean.indexType));
		holder.descriptionText.setText(bean.suggest);
		
		return convertView;
	}
	/**
	 * Maps types 1 to 12 to their icon drawables; type 0 and every value outside 0 to 12 use
	 * weather_index_bg_exercise.
	 */
	private Drawable  getBackground(int type) {
		Drawable drawable = null;
		final Resources resources = context.getResources();
		switch (type) {
			case 0:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_exercise);
				break;
			case 1:
				drawable = resources.getDrawable(R.drawable.weather_index_icon_telescope);
				break;
			case 2:
				drawable = resources.getDrawable(R.drawable.weather_index_icon_ray);
				break;
			case 3:
				drawable = resources.getDrawable(R.drawable.weather_index_icon_fish);
				break;
			case 4:
				drawable = resources.getDrawable(R.drawable.weather_index_icon_cloth);
				break;
			case 5:
				drawable = resources.getDrawable(R.drawable.weather_index_icon_air);
				break;
			case 6:
				drawable = resources.getDrawable(R.drawable.weather_index_icon_ski);
				break;
			case 7:
				drawable = resources.getDrawable(R.drawable.weather_index_icon_carwash);
				break;
			case 8:
				drawable = resources.getDrawable(R.drawable.weather_index_icon_umbrella);
				break;
			case 9:
				drawable = resources.getDrawable(R.drawable.weather_index_icon_air_condition);
				break;
			case 10:
				drawable = resources.getDrawable(R.drawable.weather_index_icon_clothes_dry);
				break;
			case 11:
				drawable = resources.getDrawable(R.drawable.weather_index_icon_sunscreen);
				break;
			case 12:
				drawable = resources.getDrawable(R.drawable.weather_index_icon_comfort);
				break;
			// Unknown types, including negative ones, fall back to the same drawable as type 0.
			default:
				drawable = resources.getDrawable(R.drawable.weather_index_bg_exercise);
				break;
		}
		
		return drawable;
	}
}
