/*
 * Timer task that repaints the home-screen widget when the clock minute changes.
 * WeatherTimerService runs it every few seconds. On a new minute it builds fresh RemoteViews
 * through updateViews and pushes them to every instance of WeatherWidgetProvider.
 */
package com.britedor.weather.widgetbg;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import com.britedor.weather.R;

import java.util.Calendar;
import java.util.TimerTask;

/**
* 每分钟更新widget中的时间显示 
* 
*/
final class MinuteTickTask extends TimerTask {
    final WeatherTimerService service;

    MinuteTickTask(WeatherTimerService service) {
        super();
        this.service = service;
    }

    /**
     * Reused on each run rather than allocated per tick; a single Timer runs its tasks on one
     * thread.
     */
    Calendar tmpCalendar = Calendar.getInstance();

    @Override public final void run() {
        tmpCalendar.setTimeInMillis(System.currentTimeMillis());
        final int currentMinute = tmpCalendar.get(Calendar.MINUTE);
        // lastMinute starts at -1 in the service, so the first run always repaints. Later runs
        // skip until the minute differs: for example, ticks at 10:41:57 and 10:42:00 repaint once,
        // on the second.
        if (currentMinute != service.lastMinute) {
            // 刷新widget
            final RemoteViews views = new RemoteViews(service.getPackageName(),
                    R.layout.widget_layout_1);
            WeatherTimerService.updateViews(service, views);
            ComponentName componentName = new ComponentName(service,
                    WeatherWidgetProvider.class);
            AppWidgetManager appWidgetManager = AppWidgetManager
                    .getInstance(service);
            appWidgetManager.updateAppWidget(componentName, views);
            service.lastMinute = currentMinute;
        }
    }
}
