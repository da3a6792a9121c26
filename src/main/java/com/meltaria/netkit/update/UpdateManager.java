/*
 * Drives the in-app update flow from one process-wide instance. checkUpdate fetches update info,
 * UpdateCheckObserver picks the tip or progress dialog, and the click listeners lead to
 * showUpdatingDialog, which registers a DownloadStartListener and starts downloadApk. Dialog
 * references, the downloading flag and the listener list are package-private state that the
 * listener classes read and write. The downloading flag keeps a second download from starting.
 * During a download ApkDownloadListener fans events out to listeners and posts notifications
 * through showNotification, whose tap intent reaches UpdateNotiyClickReceiver.
 */
package com.meltaria.netkit.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.entity.AppUpdateEntity;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.update.UpdateErrorDialog;
import com.meltaria.basekit.update.UpdateTipDialog;
import com.meltaria.basekit.update.UpdatingProgressDialog;
import com.meltaria.basekit.utinity.d.StoragePathManager;
import com.meltaria.netkit.R;
import com.meltaria.netkit.update.api.AppUpdateRepo;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class UpdateManager {

    // 升级弹窗
    UpdateTipDialog updateDialog;

    // 下载弹窗
    UpdatingProgressDialog updatingDialog;

    // 服务端升级接口信息
    AppUpdateEntity updateEntity;

    // 错误提示弹窗
    private UpdateErrorDialog errorDialog;

    // 下载状态 防止重复点击
    boolean downloading = false;

    // 下载消息监听
    ArrayList<DownloadListener> listeners = new ArrayList<>();

    /**
     * Private so the instance held by SingletonHolder is the only one.
     */
    private UpdateManager() { }

    final void showErrorDialog(FragmentActivity activity, AppUpdateEntity entity) {
        // Any previous error dialog is closed before a new one is built, so repeated failures do
        // not stack dialogs.
        if (errorDialog != null) {
            errorDialog.dismissAllowingStateLoss();
            errorDialog = null;
        }
        errorDialog = UpdateErrorDialog.newInstance(entity);
        // The lambdas read the field rather than a local, so they act on whichever error dialog is
        // current when clicked.
        errorDialog.setCancelClickListener(view -> {
            if (errorDialog != null) {
                errorDialog.dismissAllowingStateLoss();
            }
        });
        errorDialog.setConfirmClickListener(view -> {
            if (errorDialog != null) {
                errorDialog.dismissAllowingStateLoss();
            }
            // Retry path: reopens the progress dialog and calls downloadApk again, which proceeds
            // because the error callback already cleared downloading.
            showUpdatingDialog(activity, entity);
        });
        errorDialog.show(activity.getSupportFragmentManager(), "updateErrorDialogFragment");
    }

    /**
     * Returns the same instance on every call, so downloading, listeners and the dialogs are
     * shared by every activity that uses it.
     */
    public static UpdateManager getInstance() {
        return SingletonHolder.instance;
    }

    public void removeListener(DownloadListener l) {
        listeners.remove(l);
    }

    public void showUpdatingDialog(FragmentActivity activity, AppUpdateEntity entity) {
        // A new progress dialog replaces the field on each call, and DownloadStartListener reads
        // the field, so events reach the newest dialog.
        updatingDialog = UpdatingProgressDialog.newInstance(entity);
        updatingDialog.show(activity.getSupportFragmentManager(), "UpdatingDialogFragment");
        // Registered before downloadApk so the listener is in place before the download can report
        // anything. The entity must be non-null, since its URL is read next.
        addListener(new DownloadStartListener(this, activity, entity));
        downloadApk(activity, entity, entity.getDownload_url());
    }

    public void addListener(DownloadListener l) {
        listeners.add(l);
    }

    public AppUpdateEntity getUpdateEntity() {
        return updateEntity;
    }

    public void setUpdateEntity(AppUpdateEntity newValue) {
        updateEntity = newValue;
    }

    public void checkUpdate(FragmentActivity activity, CompositeDisposable loadingObserver, CheckCallback listener) {
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // observers touch dialogs.
        Disposable d = AppUpdateRepo.INSTANCE.checkAppUpdate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UpdateCheckObserver(this, listener, activity),
                new UpdateCheckErrorObserver(this));
        // With a null container the Disposable is dropped, and the caller has no handle to cancel
        // the request.
        if (loadingObserver != null) {
            loadingObserver.add(d);
        }
    }

    public void showUpdateDialog(FragmentActivity activity, AppUpdateEntity entity) {
        boolean forceUpdate = false;
        // Only the exact string "1" forces the update; null, empty, "0" or "true" all leave it
        // optional.
        if (!TextUtils.isEmpty(entity.getForce_update())) {
            forceUpdate = TextUtils.equals("1", entity.getForce_update());
        }
        // An existing tip dialog is closed first so a repeated check shows a single dialog.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        updateDialog = UpdateTipDialog.newInstance();
        updateDialog.setUpdateEntity(entity);
        updateDialog.setCloseClickListener(new CancelClickListener(this, forceUpdate)); // 取消
        updateDialog.setUpdateClickListener(new UpdateDialogClickListener(this, forceUpdate, activity, entity)); // 立即更新
        updateDialog.show(activity.getSupportFragmentManager(), "UpdateDialogFragment");
    }

    private void openUrl(FragmentActivity activity, String url) {
        // Opens the URL with an ACTION_VIEW intent; if no app can handle it, startActivity throws
        // and a toast is shown instead.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("下载失败");
        }
    }

    private void downloadApk(FragmentActivity activity, AppUpdateEntity entity, String downloadUrl) {
        // The flag is set once permission is granted and cleared by ApkDownloadListener on error
        // or completion.
        if (downloading) {
            return;
        }
        new RxPermissions(activity)
            .request("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")
            .subscribe(hasAllGrant -> {
                // Both storage permissions must be granted; a denial only shows a long toast and
                // leaves downloading false.
                if (hasAllGrant) {
                    // 本地存放路径
                    String apkPath = StoragePathManager.getInstance().getDownloadDir() + "dtk_" + System.currentTimeMillis() + ".apk";
                    // The file name embeds the current millisecond clock, so a clock of 1000 gives
                    // dtk_1000.apk and each attempt writes a new file. The flag is set before the
                    // download starts so later calls return at the guard.
                    downloading = true;
                    // One automatic retry is made before the listener's error callback runs.
                    FileDownloader.getImpl()
                        .create(downloadUrl)
                        .setPath(apkPath)
                        .setAutoRetryTimes(1)
                        .setListener(new ApkDownloadListener(this, activity, entity, apkPath))
                        .start();
                } else {
                    if (activity != null) {
                        Toast.makeText(activity.getApplicationContext(),
                            "更新失败，请重试或检查是否有足够权限", Toast.LENGTH_LONG)
                            .show();
                    }
                }
            });
    }

    /**
     * 更新通知栏
     */
    final void showNotification(Context context, String title, String content, int notifyId, AppUpdateEntity entity, String path) {
        // A blank title or content falls back to fixed defaults, so the notification never shows
        // empty text.
        if (TextUtils.isEmpty(title)) {
            title = "新的通知";
        }
        if (TextUtils.isEmpty(content)) {
            content = "提示";
        }

        String channelId = "dtk_union_app";
        // 点击通知时交给 UpdateNotiyClickReceiver 处理
        Intent compactIntent = new Intent(context, UpdateNotiyClickReceiver.class);
        // The entity and file path travel in the broadcast so the receiver can install without the
        // manager's state.
        Bundle bundle = new Bundle();
        bundle.putParcelable(BaseConfig.KEY_APP_UPDATE_ENTITY, entity);
        bundle.putString("path", path);
        compactIntent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and overwrites its
        // extras on each post, so a tap carries the latest entity and path.
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, compactIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Channels exist only from Android O on. Creating one with an existing id does not make a
        // duplicate, so calling this on each progress step adds nothing new.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(false);
            // Vibration and sound are turned off on the channel so repeated progress posts stay
            // quiet on Android O and later.
            channel.setSound(null, null);
            NotificationManager mNManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNManager != null) {
                mNManager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentTitle(title)
            .setContentText(content)
            .setContentIntent(intent)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setTicker(content)
            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notify_launcher))
            .setSmallIcon(R.drawable.ic_notify_small)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Tag and id both come from notifyId, so each post with the same id replaces the previous
        // notification. With setOnlyAlertOnce only the first post alerts.
        notificationManager.notify(notifyId + "", notifyId, builder.build());
    }

    /**
     * The nested class is not initialised until getInstance touches it, which creates the instance
     * lazily and once.
     */
    private static class SingletonHolder {
        private static final UpdateManager instance = new UpdateManager();
    }

    /**
     * Callbacks fanned out by ApkDownloadListener; onProgress receives a whole percent.
     */
    public interface DownloadListener {
        void onStart();
        void onProgress(int progress);
        void onError();
        void onComplete();
    }

    /**
     * Outcome of checkUpdate: onUpdateAvailable only when the version comparison returns -1,
     * otherwise onNoUpdate. The entity is null when the response has no data.
     */
    public interface CheckCallback {
        void onUpdateAvailable(AppUpdateEntity entity);
        void onNoUpdate(AppUpdateEntity entity);
    }

}
