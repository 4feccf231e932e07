/*
 * Opens the city chooser screen when the add-city control in the city manager is tapped, then
 * reports an analytics event through MobclickAgent.
 */
package com.britedor.weather.activity.citymanger;

import android.content.Intent;
import android.view.View;

import com.britedor.weather.activity.choosecity.ChooseCityActivity;
import com.umeng.analytics.MobclickAgent;

final class AddCityClickListener implements View.OnClickListener {

	final WeacherCityMangerActivity activity;

	AddCityClickListener(WeacherCityMangerActivity activity) {
		this.activity = activity;
	}
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ChooseCityActivity.class);
		// Adds the new-task flag, so the chooser is launched in a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		
		MobclickAgent.onEvent(activity, "10000303");
	}
}
