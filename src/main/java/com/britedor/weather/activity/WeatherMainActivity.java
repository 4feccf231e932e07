/*
 * Hosts the main screen: a content area that swaps between a weather pager and a calendar widget,
 * a splash overlay with a countdown, and location and analytics setup. onCreate builds everything
 * in order, and the tab listeners and countdown callback in this package reach into its
 * package-private fields directly. The splash is hidden at once if cached weather exists for the
 * saved auto-location or a city is passed in; otherwise the countdown hides it. The back key first
 * closes the calendar's month picker, then needs a second press within two seconds to leave.
 */
package com.britedor.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.britedor.weather.R;
import com.britedor.weather.activity.calendar.CalendarWidget;
import com.britedor.weather.activity.weather.WeatherPagerView;
import com.britedor.weather.analytics.AnalyticsConfig;
import com.britedor.weather.analytics.ChannelReader;
import com.britedor.weather.analytics.HiActivity;
import com.britedor.weather.d.AppPrefs;
import com.britedor.weather.db.LocalWeatherStore;
import com.britedor.weather.e.LocationReceiver;
import com.britedor.weather.e.ToastUtil;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class WeatherMainActivity extends HiActivity {
	RelativeLayout splashLayout;
	TextView countdownText;
	LinearLayout contentContainer;
	WeatherPagerView weatherView;
	CalendarWidget calendarView;
	
	/**
	 * Seconds left on the splash; CountdownCallback lowers it once per tick, so from 3 the splash
	 * hides on the third tick, about three seconds after onCreate.
	 */
	int countdown = 3;
	
	/**
	 * Messages with what 0 are countdown ticks; the delayed update check is posted to this handler
	 * too.
	 */
	Handler handler = new Handler(new CountdownCallback(this));
	
	
	public LocationClient locationClient = null;
	public BDLocationListener locationListener = null;
	
	/**
	 * Time of the last back press that showed the exit hint; it starts at 0, so the first press
	 * always shows the hint.
	 */
	private long lastBackPressTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		// The cache directory is created up front because the disk cache below is built on it.
		File imageCacheFile = new File(Environment.getExternalStorageDirectory()+"/BingoWeather/imageloader");
		if (!imageCacheFile.exists()) {
			imageCacheFile.mkdirs();
		}
		DisplayImageOptions options = new DisplayImageOptions.Builder()
        .cacheInMemory(true).cacheOnDisk(true).build();
		// Configures the shared image loader once: memory and disk caching by default, one cached
		// size per image in memory, and newest requests loaded first.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
        .denyCacheImageMultipleSizesInMemory()
        .defaultDisplayImageOptions(options)
        .tasksProcessingOrder(QueueProcessingType.LIFO).diskCache(new UnlimitedDiskCache(imageCacheFile))
        .build();
		ImageLoader.getInstance().init(configuration);
		contentContainer = (LinearLayout) findViewById(R.id.contentContainer);
		LinearLayout weatherTab = (LinearLayout) findViewById(R.id.weatherTabIcon);
		LinearLayout calendarTab = (LinearLayout) findViewById(R.id.calendarTabIcon);
		splashLayout = (RelativeLayout) findViewById(R.id.splashScreen);
		countdownText = (TextView) findViewById(R.id.countdownText);
		// Both content views are built once and kept, so tab switches only re-parent them rather
		// than recreating them.
		weatherView = new WeatherPagerView(this);
		calendarView = new CalendarWidget(this);
		contentContainer.addView(weatherView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		weatherTab.setOnClickListener(new WeatherTabClickListener(this));
		calendarTab.setOnClickListener(new CalendarTabClickListener(this));
		splashLayout.setOnClickListener(new EmptyClickListener(this));
		// Skip the splash countdown when cached data is already available
		if (LocalWeatherStore.getInstance(this).query(AppPrefs.getInstance(this).getAutoLocation()) != null) {
			splashLayout.setVisibility(View.GONE);
		} else {
			handler.sendEmptyMessageDelayed(0, 1000L);
		}
		handler.postDelayed(new UpdateCheckRunnable(this), 3000L);
		Intent intent = getIntent();
		if (intent != null) {
			// Tab defaults to 1, which keeps the weather view; 2 swaps in the calendar and
			// refreshes it, the same steps as the calendar tab listener.
			int tab = intent.getIntExtra("tab", 1);
			if (tab == 2) {
				contentContainer.removeAllViews();
				contentContainer.addView(calendarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				calendarView.refresh();
			}
			String cityName = intent.getStringExtra("City");
			if (!TextUtils.isEmpty(cityName)) {
				weatherView.selectCity(cityName);
				// An explicit city skips the splash. Pending ticks are dropped.
				this.handler.removeMessages(0);
				splashLayout.setVisibility(View.GONE);
			}
		}
		// Location fixes go to a LocationReceiver; the options ask for an address with each fix
		// and allow GPS, and the client starts right away.
		this.locationClient = new LocationClient(this.getApplicationContext());
		this.locationListener = new LocationReceiver(this);
		this.locationClient.registerLocationListener(this.locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		option.setIgnoreKillProcess(false);
		this.locationClient.setLocOption(option);
		this.locationClient.start();
		MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, AnalyticsConfig.appKey, ChannelReader.getChannel(this.getApplicationContext())));
		MobclickAgent.enableEncrypt(true);
	}

	@Override
	protected void onDestroy() {
		// Unregistering and stopping here keeps location callbacks from reaching the destroyed
		// activity.
		this.locationClient.unRegisterLocationListener(this.locationListener);
		this.locationClient.stop();
		super.onDestroy();
	}

	// Back dismisses the month picker first; otherwise a second press within two seconds exits
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The picker popup is null until the calendar title is first tapped, hence the null
			// check.
			if ((this.calendarView.getPopupWindow() != null) && (this.calendarView.getPopupWindow().isShowing())) {
				this.calendarView.getPopupWindow().dismiss();
				return true;
			}
			// Example: a press at t shows the hint; another at t+1.5 s skips this branch and
			// reaches super, which handles back normally; one at t+2.5 s shows the hint again.
			if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
				if (ToastUtil.toast == null) {
					ToastUtil.toast = Toast.makeText(this, R.string.tips_exit, Toast.LENGTH_SHORT);
				} else {
					ToastUtil.toast.setText(R.string.tips_exit);
				}
				ToastUtil.toast.show();
				this.lastBackPressTime = System.currentTimeMillis();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}
}
