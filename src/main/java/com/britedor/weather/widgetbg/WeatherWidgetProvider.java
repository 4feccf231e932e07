/*
 * App widget provider for the clock-and-weather widget. When the first instance is enabled, it
 * starts WeatherTimerService and draws the widget once. On every system update request it redraws.
 * Both paths build RemoteViews with WeatherTimerService.updateViews and apply them to all
 * instances of this provider.
 */
package com.britedor.weather.widgetbg;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.britedor.weather.R;

public class WeatherWidgetProvider extends AppWidgetProvider {

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {

        Intent intent = new Intent(context, WeatherTimerService.class);
        // The service keeps the clock ticking after this first draw.
        context.startService(intent);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_1);
        // 更新天气时钟 widgetview view
        WeatherTimerService.updateViews(context, views);
        ComponentName componentName = new ComponentName(context,
                WeatherWidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(componentName, views);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_1);
        // 更新天气时钟 widgetview view
        WeatherTimerService.updateViews(context, views);
        ComponentName componentName = new ComponentName(context,
                WeatherWidgetProvider.class);
        // Updating by ComponentName applies the views to every instance of this provider, not just
        // the ids passed in.
        appWidgetManager.updateAppWidget(componentName, views);

    }

}
