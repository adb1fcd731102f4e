/*
 * Opens the system package installer when a download finishes, but only for the download whose id
 * is stored in default shared preferences under the download-id key. onReceive filters for the
 * completion action and reads the id. installApk then matches it against the stored id, asks
 * DownloadManager for the file's URI, and starts the install activity. The id must be stored
 * before the completion broadcast arrives, or nothing is installed.
 */
package com.rallerel.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import com.rallerel.utils.LogUtils;

public class ApkInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("onReceive");
        String action = intent.getAction();
        // 应用下载完成之后，系统发来通知，进行下载后的相应处理
        if(action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // The fallback of -1 applies when the broadcast carries no download id.
            long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            LogUtils.e("onReceive=" + downId);
            installApk(context, downId);
        }
    }
    /**
     * 下载完成之后的响应函数，调起系统的安装程序，进行安装
     */
    private void installApk(Context context, long downId) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        long previousDownId = preferences.getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // Completion broadcasts for any other download id are ignored here.
        if(downId == previousDownId) {
            // 通过下载的id查找
            DownloadManager downManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = downManager.getUriForDownloadedFile(downId);
            // 如果文件已经下载完成
            if(uri != null) {
                // 调起系统安装程序安装
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 针对7.0，需要临时授予调用方特定URI的权限
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // A receiver's context is not an activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
