/*
 * In-app view that mirrors the home-screen widget. It inflates the same widget layout and shows
 * the time as digit images, the date, the weekday and the cached weather for the auto location;
 * taps open the main activity. refresh draws everything: it runs once at construction and again
 * through TimeChangeReceiver. That receiver is registered only while the view is attached and
 * posts RefreshTask through handler. A Baidu LocationClient feeding a LocationReceiver is started
 * at construction and on every attach, and stopped on detach.
 */
package com.britedor.weather.widgetbg;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.britedor.weather.R;
import com.britedor.weather.activity.weather.WeatherUpdater;
import com.britedor.weather.db.LocalWeatherStore;
import com.britedor.weather.c.WeatherCache;
import com.britedor.weather.c.WeatherInfo;
import com.britedor.weather.d.AppPrefs;
import com.britedor.weather.e.LocationReceiver;
import com.britedor.weather.e.WeatherResources;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WeatherWidgetView extends LinearLayout {

    private TextView tempText;
    private TextView dateText;
    private TextView weekText;
    /**
     * Package-private so IconClickListener can forward temperature taps to it.
     */
    ImageView weatherIcon;

    private ImageView hour1Image;
    private ImageView hour2Image;
    private ImageView minute1Image;
    private ImageView minute2Image;

    /**
     * Package-private so the date and weekday listeners can call performClick on it.
     */
    LinearLayout container;
    /**
     * Read by the click listeners and TimeChangeReceiver to start activities and look up the auto
     * location.
     */
    Context context;
    /**
     * 时间变化当地时间定时处理
     */
    Handler handler = new Handler();
    /**
     * Non-null only while the view is attached; the null check on attach prevents a second
     * registration.
     */
    private TimeChangeReceiver receiver;

    public LocationClient locationClient = null;
    public BDLocationListener locationListener = null;

    public WeatherWidgetView(Context context, AttributeSet attrs) {
        super(context);
        this.context = context;

        View content = LayoutInflater.from(this.context).inflate(R.layout.widget_layout_1, null);
        addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));

        container = (LinearLayout) findViewById(R.id.WeatherSubPageDetailSummaryContent);
        hour1Image = (ImageView) findViewById(R.id.WeatherSubPageDetailSummaryContentHourImage1);
        hour2Image = (ImageView) findViewById(R.id.WeatherSubPageDetailSummaryContentHourImage2);
        minute1Image = (ImageView) findViewById(R.id.WeatherSubPageDetailSummaryContentMinuteImage1);
        minute2Image = (ImageView) findViewById(R.id.WeatherSubPageDetailSummaryContentMinuteImage2);
        dateText = (TextView) findViewById(R.id.WeatherSubPageDetailSummaryContentDateText);
        weekText = (TextView) findViewById(R.id.WeatherSubPageDetailSummaryContentWeekText);
        weatherIcon = (ImageView) findViewById(R.id.WeatherSubPageDetailSummaryContentIconImage);
        tempText = (TextView) findViewById(R.id.WeatherSubPageDetailSummaryContentTempText);

        // 挂接点击响应处理器
        container.setOnClickListener(new OpenWeatherTabListener(this));
        // Date and weekday taps forward to the container and so open tab 2. Temperature taps
        // forward to the icon, which opens the main activity without a tab.
        dateText.setOnClickListener(new TimeClickListener(this));
        weekText.setOnClickListener(new DateClickListener(this));
        weatherIcon.setOnClickListener(new OpenMainClickListener(this));
        tempText.setOnClickListener(new IconClickListener(this));

        // Fills the display immediately instead of leaving it blank until the first broadcast.
        refresh();

        locationClient = new LocationClient(this.getContext());
        locationListener = new LocationReceiver(this.getContext());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        // Location results go to LocationReceiver with address details; the client is started here
        // and again on every attach.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);// 打开gps
        option.setIgnoreKillProcess(false);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Draws the same content as WeatherTimerService.updateViews, but directly on this view's
     * widgets. View updates belong on the UI thread, which is why broadcasts reach this method
     * through handler.
     */
    public final void refresh() {
        // 显示时间
        final Date now = new Date(System.currentTimeMillis());
        // Example: 23:07 yields the digits 2, 3, 0 and 7; index 2 is the colon and is skipped.
        final String timeStr = new SimpleDateFormat("HH:mm").format(now);
        hour1Image.setImageDrawable(DigitDrawableLoader.getDigitDrawable(
                this.getContext(), timeStr.substring(0, 1)));
        hour2Image.setImageDrawable(DigitDrawableLoader.getDigitDrawable(
                this.getContext(), timeStr.substring(1, 2)));
        minute1Image.setImageDrawable(DigitDrawableLoader.getDigitDrawable(
                this.getContext(), timeStr.substring(3, 4)));
        minute2Image.setImageDrawable(DigitDrawableLoader.getDigitDrawable(
                this.getContext(), timeStr.substring(4, 5)));

        // 显示日期
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // MONTH is zero-based, so 1 December shows as 12月1日.
        dateText.setText(new StringBuilder().append(cal.get(Calendar.MONTH) + 1)
                .append("月").append(cal.get(Calendar.DATE)).append("日").toString());
        String weekDayStr = "";
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                weekDayStr = "星期日";
                break;
            case Calendar.MONDAY:
                weekDayStr = "星期一";
                break;
            case Calendar.TUESDAY:
                weekDayStr = "星期二";
                break;
            case Calendar.WEDNESDAY:
                weekDayStr = "星期三";
                break;
            case Calendar.THURSDAY:
                weekDayStr = "星期四";
                break;
            case Calendar.FRIDAY:
                weekDayStr = "星期五";
                break;
            case Calendar.SATURDAY:
                weekDayStr = "星期六";
                break;
        }
        weekText.setText(weekDayStr);

        // 显示天气、温度
        WeatherCache wCache = LocalWeatherStore.getInstance(context).query(
                AppPrefs.getInstance(context).getAutoLocation());
        // Without cached weather, the icon and temperature keep whatever they showed before.
        if (wCache != null) {
            WeatherInfo todayWeatherInfo = wCache.getWeatherInfo();
            weatherIcon.setImageDrawable(WeatherResources.getWeatherIcon(context,
                    todayWeatherInfo.weatherType));
            tempText.setText(new StringBuilder().append(todayWeatherInfo.temperature)
                    .append("°").toString());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes location updates each time the view is shown again after onDetachedFromWindow
        // stopped them.
        locationClient.start();
        // 每分钟更新一次本地时间和天气信息
        if (receiver == null) {
            receiver = new TimeChangeReceiver(this);
            IntentFilter filter = new IntentFilter();
            // 收听城市已更新广播
            filter.addAction(WeatherUpdater.cityUpdateAction);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            // TIME_TICK arrives once a minute, so the clock advances while the view is attached.
            // The other actions cover manual clock changes, timezone changes and new city data.
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);

            try {
                // A failed registration is only logged; receiver stays set, so later attaches do
                // not retry.
                getContext().registerReceiver(receiver, filter);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiver != null) {
            try {
                // Unregistered and cleared on detach, so a later attach registers a fresh receiver
                // and no broadcast reaches a detached view.
                getContext().unregisterReceiver(receiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            receiver = null;
        }
        // Stops location updates while the view is off screen; onAttachedToWindow starts them
        // again.
        locationClient.stop();
    }

}
