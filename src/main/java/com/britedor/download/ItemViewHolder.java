/*
 * Bundles the widgets of one list row (action and file icons, name, size and status texts, a check
 * box and a progress bar) as public fields.
 */
package com.britedor.download;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class ItemViewHolder {
	 public ImageView actionIcon;
	 public TextView statusText;
	 public ImageView icon;
	 public TextView nameText;
	 public CheckBox checkBox;
	 public TextView sizeText;
	 public ProgressBar progressBar;		
}
