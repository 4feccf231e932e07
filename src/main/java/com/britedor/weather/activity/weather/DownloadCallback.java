package com.britedor.weather.activity.weather;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 热门游戏下载: once the game's apk is downloaded, opens the installer on it.
 */
final class DownloadCallback extends com.britedor.download.DownloadCallback {
    final DownloadClickListener owner;

    DownloadCallback(DownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(String outputFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(outputFile)), "application/vnd.android.package-archive");
        owner.owner.getContext().startActivity(intent);
    }
}
