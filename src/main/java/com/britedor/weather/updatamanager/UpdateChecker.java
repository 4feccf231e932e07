/*
 * Entry point for the update check: it wraps the context in an UpdateCheckTask and hands it to
 * ExecutorUtil.execute.
 */
package com.britedor.weather.updatamanager;

import android.content.Context;

import com.britedor.weather.e.ExecutorUtil;

public final class UpdateChecker {

    public static void checkUpdate(final Context context) {
        ExecutorUtil.execute(new UpdateCheckTask(context));
    }

}
