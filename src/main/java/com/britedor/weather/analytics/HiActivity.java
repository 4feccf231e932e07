package com.britedor.weather.analytics;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Base screen: reports each session's start and end to the analytics agent.
 */
public class HiActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
