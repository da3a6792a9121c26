/*
 * Forwards FileDownloader events for one APK download to the UpdateManager. Every registered
 * DownloadListener is told of progress, completion or failure, and a notification with a fixed id
 * is updated along the way. On completion the file is handed to ApkInstaller. It writes
 * manager.downloading back to false on error and after completion, which lets downloadApk start
 * another download.
 */
package com.meltaria.netkit.update;

import androidx.fragment.app.FragmentActivity;

import com.meltaria.basekit.entity.AppUpdateEntity;
import com.meltaria.basekit.utinity.format.FormatUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;

import java.io.File;

class ApkDownloadListener extends FileDownloadLargeFileListener {

    final    FragmentActivity activity;
    final    AppUpdateEntity entity;
    final    String           apkPath;
    final      UpdateManager manager;

    ApkDownloadListener(UpdateManager manager, FragmentActivity activity, AppUpdateEntity entity, String path) {
        this.manager = manager;
        this.activity = activity;
        this.entity = entity;
        this.apkPath = path;
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        // Cleared before the listeners run, because onError opens the error dialog whose retry
        // goes through downloadApk's downloading guard.
        manager.downloading = false;
        for (UpdateManager.DownloadListener l : manager.listeners) {
            if (l != null) {
                l.onError();
            }
        }
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        for (UpdateManager.DownloadListener l : manager.listeners) {
            if (l != null) {
                l.onComplete();
            }
        }
        // Uses the same id as the progress notifications, so this replaces the progress text
        // instead of adding a second notification. Its tap intent carries the path for installing
        // again.
        manager.showNotification(activity.getApplicationContext(),
            "发现新版本", "更新完成，点击立即安装",
            62626,
            entity, apkPath);
        ApkInstaller.install(activity.getApplicationContext(), new File(apkPath));
        manager.downloading = false;
    }

    @Override
    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        int progress;
        // An unknown or empty total size gives no percentage, so the update is dropped for both
        // the notification and the listeners.
        if (totalBytes <= 0) {
            return;
        }
        // Truncates to a whole percent: 512 of 1024 bytes gives 50, and 1023 of 1024 gives 99.
        progress = (int) ((soFarBytes / (float) totalBytes) * 100);
        int p = progress % 5;
        // Only multiples of 5 repost the notification, so 50 posts and 51 does not. Several
        // callbacks at the same percent each post again.
        if (p == 0) {
            manager.showNotification(
                activity.getApplicationContext(),
                "发现新版本",
                FormatUtils.format("正在更新%s", progress + "%"),
                62626,
                entity, apkPath);
        }

        for (UpdateManager.DownloadListener l : manager.listeners) {
            l.onProgress(progress);
        }
    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }

    @Override
    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

    }

    @Override
    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

    }
}
