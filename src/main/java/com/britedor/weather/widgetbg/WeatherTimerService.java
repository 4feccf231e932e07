/*
 * Keeps the home-screen widget clock current and builds the widget's contents. While the service
 * runs, a Timer fires MinuteTickTask every three seconds; the task calls updateViews and pushes
 * the result only when the minute has changed. WeatherWidgetProvider calls the same static
 * updateViews when the widget is enabled or updated. updateViews fills a RemoteViews with digit
 * images for the time, the date and weekday, the cached weather for the auto location, and click
 * intents into the main activity.
 */
package com.britedor.weather.widgetbg;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.britedor.weather.R;
import com.britedor.weather.activity.WeatherMainActivity;
import com.britedor.weather.db.LocalWeatherStore;
import com.britedor.weather.c.WeatherCache;
import com.britedor.weather.c.WeatherInfo;
import com.britedor.weather.d.AppPrefs;
import com.britedor.weather.e.WeatherResources;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

/**
 * 精确到分钟的时钟
 *
 */
public class WeatherTimerService extends Service {

    /**
     * Created in onCreate and cancelled in onDestroy; lastMinute below is read and written by
     * MinuteTickTask.
     */
    private Timer timer;
    //最后一次更新分钟
    int lastMinute = -1;

    /**
     * Fills the given RemoteViews in place; callers must still push them through AppWidgetManager.
     */
    public static void updateViews(Context context, RemoteViews views) {
        // 刷新显示的时间
        final Date now = new Date(System.currentTimeMillis());
        // Example: 09:05 formats as "09:05". Substrings 0-1, 1-2, 3-4 and 4-5 give "0", "9", "0",
        // "5"; index 2, the colon, is skipped. HH keeps the leading zero, so all four positions
        // always exist.
        final String timeStr = new SimpleDateFormat("HH:mm").format(now);
        // The drawable from getDigitDrawable is cast to BitmapDrawable because RemoteViews
        // receives a Bitmap here, not a Drawable.
        views.setImageViewBitmap(
                R.id.WeatherSubPageDetailSummaryContentHourImage1,
                ((BitmapDrawable) DigitDrawableLoader.getDigitDrawable(context,
                        timeStr.substring(0, 1))).getBitmap());
        views.setImageViewBitmap(
                R.id.WeatherSubPageDetailSummaryContentHourImage2,
                ((BitmapDrawable) DigitDrawableLoader.getDigitDrawable(context,
                        timeStr.substring(1, 2))).getBitmap());
        views.setImageViewBitmap(
                R.id.WeatherSubPageDetailSummaryContentMinuteImage1,
                ((BitmapDrawable) DigitDrawableLoader.getDigitDrawable(context,
                        timeStr.substring(3, 4))).getBitmap());
        views.setImageViewBitmap(
                R.id.WeatherSubPageDetailSummaryContentMinuteImage2,
                ((BitmapDrawable) DigitDrawableLoader.getDigitDrawable(context,
                        timeStr.substring(4, 5))).getBitmap());

        // 显示日期
        final Calendar cal = Calendar.getInstance();
        // MONTH is zero-based, hence the +1: 7 March shows as 3月7日.
        cal.setTimeInMillis(System.currentTimeMillis());
        views.setTextViewText(R.id.WeatherSubPageDetailSummaryContentDateText,
                new StringBuilder().append(cal.get(Calendar.MONTH) + 1)
                        .append("月").append(cal.get(Calendar.DATE)).append("日")
                        .toString());
        String weekDayStr = "";
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), and each value is given its Chinese
        // weekday name.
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
        views.setTextViewText(R.id.WeatherSubPageDetailSummaryContentWeekText,
                weekDayStr);

        // 显示天气、温度
        WeatherCache wCache = LocalWeatherStore.getInstance(context).query(
                AppPrefs.getInstance(context).getAutoLocation());
        // With no cached weather, the icon and temperature views are left unset in this
        // RemoteViews.
        if (wCache != null) {
            WeatherInfo todayWeatherInfo = wCache.getWeatherInfo();
            views.setImageViewBitmap(
                    R.id.WeatherSubPageDetailSummaryContentIconImage,
                    ((BitmapDrawable) WeatherResources.getWeatherIcon(context,
                            todayWeatherInfo.weatherType)).getBitmap());
            views.setTextViewText(
                    R.id.WeatherSubPageDetailSummaryContentTempText,
                    new StringBuilder().append(todayWeatherInfo.temperature)
                            .append("°").toString());
        }

        // 挂接点击事件，进入主界面
        Intent intent = new Intent();
        intent.setClass(context, WeatherMainActivity.class);
        intent.putExtra("tab", 1);
        // A single PendingIntent carrying tab extra 1 is shared by taps on the container, the
        // date, the weekday and the weather layout.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, 0);
        views.setOnClickPendingIntent(R.id.WeatherSubPageDetailSummaryContent,
                pendingIntent);
        views.setOnClickPendingIntent(R.id.WeatherSubPageDetailSummaryContentDateText,
                pendingIntent);
        views.setOnClickPendingIntent(R.id.WeatherSubPageDetailSummaryContentWeekText,
                pendingIntent);
        views.setOnClickPendingIntent(R.id.WeatherSubPageDetailSummaryContentWeatherLayout,
                pendingIntent);

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        timer = new Timer();
        // Runs at once and then every 3000 ms, so a minute change appears on the widget within
        // about three seconds.
        timer.schedule(new MinuteTickTask(this), 0, 3*1000);
    }

    @Override
    public void onDestroy() {
        // A cancelled Timer cannot schedule again, so onCreate always builds a new one.
        timer.cancel();
        timer = null;
        super.onDestroy();
    }

}
