/*
 * Screen that presents an available update. It reads the release record passed under
 * "WeatherUpdataBean", shows the record's label as the title and its source as the description,
 * and leaves the button action to UpdateClickListener. Missing or unreadable data closes the
 * screen at once.
 */
package com.britedor.weather.updatamanager;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.analytics.HiActivity;
import com.britedor.weather.c.CachedRecord;

/**
 * 版本更新检查结果页面
 */
public class WeatherUpdataActivity extends HiActivity {

	// 更新数据
	CachedRecord updateBean = null;
	// 标题
	private TextView titleText = null;
	// 描述
	private TextView descText = null;
	// 动作按钮
	private TextView actionButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updata_layout);

		// 实例化控件
		titleText = (TextView) findViewById(R.id.WeatherUpdataTitleText);
		descText = (TextView) findViewById(R.id.WeatherUpdataDescText);
		// The listener is attached before the intent is checked; UpdateClickListener reads
		// updateBean itself at click time.
		actionButton = (TextView) findViewById(R.id.WeatherUpdataActionControlBtn);

		// 设置动作
		actionButton.setOnClickListener(new UpdateClickListener(this));

		// 获取调用参数
		Intent intent = getIntent();
		if (intent == null) {
			// 出错,退出
			this.finish();
			return;
		}

		// An extra of the wrong type throws here and is only logged, which leaves updateBean null
		// so the check below finishes the activity.
		try {
			// 获取升级bean
			updateBean = (CachedRecord) intent
					.getSerializableExtra("WeatherUpdataBean");

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (updateBean == null) {
			this.finish();
			return;
		}
		titleText.setText(updateBean.label);
		descText.setText(updateBean.source);
	}

}
