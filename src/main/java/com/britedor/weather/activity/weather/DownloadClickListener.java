/*
 * Handles the card's download button. Without a network connection it only shows a toast. If the
 * target app is already installed it launches that app. Otherwise it queues the app's download
 * through the shared DownloadManager2 and records an analytics event. Both the image URL and the
 * APK URL are built from the server_url string resource.
 */
package com.britedor.weather.activity.weather;

import android.content.Intent;
import android.view.View;

import com.britedor.c.PackageUtils;
import com.britedor.download.BitmapProducer;
import com.britedor.download.DownloadManager;
import com.britedor.download.DownloadManager2;
import com.britedor.weather.R;
import com.britedor.weather.e.PhoneNetworkUtil;
import com.britedor.weather.e.ToastUtil;
import com.umeng.analytics.MobclickAgent;

final class DownloadClickListener implements View.OnClickListener {
    final WeatherCardView owner;

    DownloadClickListener(WeatherCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!PhoneNetworkUtil.isNetworkAvailable(owner.getContext())) {
            ToastUtil.showToast(owner.getContext(), "网络链接失败，请重试！");
        } else {
            // Built before the branch but used only on the download path.
            String bitmapPath = owner.getContext().getString(R.string.server_url) + "/files/jianxiashijie.png";
            // 通过包名判断是否安装应用
            if (PackageUtils.isPackageInstalled(owner.getContext(), "com.wali.jianxiashijie3D.kaopu")) {
                // Launches through the installed package's launch intent rather than a fixed
                // activity name.
                Intent intent = PackageUtils.getLaunchIntent(owner.getContext(), "com.wali.jianxiashijie3D.kaopu");
                owner.getContext().startActivity(intent);
            } else {
                // 下载应用
                BitmapProducer bitmapProducer = new BitmapProducer(owner.getContext().getString(R.string.server_url) + "/files/wbtg_jianxiashijie.apk", null, "jianxiashijie.apk", "剑侠世界", null);
                bitmapProducer.setImageUrl(bitmapPath);
                DownloadManager downloadManager = new DownloadManager(owner.getContext(), bitmapProducer);
                // Both callbacks are registered on the same producer before startDownload is
                // called, so they are already attached when the download begins.
                DownloadManager2.getInstance(owner.getContext()).addCallback(bitmapProducer, downloadManager);
                DownloadManager2.getInstance(owner.getContext()).addCallback(bitmapProducer, new DownloadCallback(this));
                DownloadManager2.getInstance(owner.getContext()).startDownload(bitmapProducer);
                MobclickAgent.onEvent(owner.getContext(), "10000109");
            }
        }
    }
}
