/*
 * Checks for an app update in the background. It asks WeatherApi for the latest release record and
 * compares that record's dotted version with the installed app's version. When the server's
 * version is newer, it opens WeatherUpdataActivity with the record. The comparison drops the dots
 * and compares the remaining digits as whole numbers.
 */
package com.britedor.weather.updatamanager;

import android.content.Context;
import android.content.Intent;

import com.britedor.weather.c.CachedRecord;
import com.britedor.weather.net.ApiResponse;
import com.britedor.weather.net.WeatherApi;
import com.britedor.weather.e.PhoneNetworkUtil;

import java.io.Serializable;

final class UpdateCheckTask implements Runnable {

    private final Context context;

    UpdateCheckTask(final Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void run() {
        final ApiResponse resp = WeatherApi.checkUpdate(context);
        // With no response or no payload there is nothing to offer, so no screen is shown.
        if (resp == null || resp.payload == null) {
            return;
        }
        try {
            CachedRecord updateRecord = (CachedRecord) resp.payload;
            // 后台版本比本地大,启动升级
            String serverVersionStr = updateRecord.key.replaceAll("[.]", "");

            String localVersionStr = PhoneNetworkUtil
                    .getAppVersionNameOf(context).replaceAll("[.]", "");

            // 升级参数
            final int serverVersion = Integer.parseInt(serverVersionStr);
            final int localVersion = Integer.parseInt(localVersionStr);
            // Example: server key "1.2.3" becomes 123 and local "1.2.0" becomes 120; since 120 <
            // 123, execution continues and the update screen is launched.
            if (localVersion >= serverVersion) {
                // 已经是最新版本,不需要升级
                return;
            }
        } catch (Exception e) {
            // 容错处理,防止异常导致升级检查不能继续
            e.printStackTrace();
        }

        // This is reached when the server version is newer, and also after any exception above,
        // because the catch only logs. NEW_TASK is set because the context need not be an
        // Activity.
        final Intent intent = new Intent(context, WeatherUpdataActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("WeatherUpdataBean", (Serializable) resp.payload);
        context.startActivity(intent);

    }
}
