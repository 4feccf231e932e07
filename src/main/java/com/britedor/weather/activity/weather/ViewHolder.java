/*
 * Caches the icon and title views of one life service row so that LifeIndexAdapter2 can reuse
 * them.
 */
package com.britedor.weather.activity.weather;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    final LifeIndexAdapter2 adapter;
    public ImageView icon;
    public TextView title;
 
    ViewHolder(LifeIndexAdapter2 adapter)
    {
      this.adapter = adapter;
    }
  }
