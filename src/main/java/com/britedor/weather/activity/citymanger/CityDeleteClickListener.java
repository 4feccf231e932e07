/*
 * Deletes one city from the managed list when its delete control is tapped; each instance holds
 * the adapter and the row position it was built for.
 */
package com.britedor.weather.activity.citymanger;

import android.view.View;

import com.britedor.weather.d.AppPrefs;
import com.britedor.weather.e.ToastUtil;
import com.umeng.analytics.MobclickAgent;

final class CityDeleteClickListener implements View.OnClickListener {

	final CityListAdapter owner;
	private final int position;

	CityDeleteClickListener( CityListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	public final void onClick(View v) {
		String text = (String) owner.cities.get(position);
	
		// The auto-located city cannot be removed; a toast is shown instead and both the stored
		// cities and the list stay unchanged.
		if ((AppPrefs.getInstance(owner.context).getAutoLocation().equals(text))) {
			ToastUtil.showToast(owner.context, "无法删除自动定位城市!");
		} else {
			// Removes the city from stored prefs first, then from the adapter's in-memory list,
			// then refreshes so the row disappears.
			AppPrefs.getInstance(owner.context).removeCity(text);
			owner.cities.remove(position);
			owner.notifyDataSetChanged();
			
			MobclickAgent.onEvent(owner.context, "10000301");
		}
	}
}
