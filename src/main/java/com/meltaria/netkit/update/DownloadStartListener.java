/*
 * Ties download events to the progress dialog held in UpdateManager.updatingDialog. Progress moves
 * its bar, and completion fills it to 100 and closes it. An error closes it and opens the error
 * dialog, whose confirm button restarts the download.
 */
package com.meltaria.netkit.update;

import androidx.fragment.app.FragmentActivity;

import com.meltaria.basekit.entity.AppUpdateEntity;

class DownloadStartListener implements UpdateManager.DownloadListener {

    final    FragmentActivity activity;
    final    AppUpdateEntity entity;
    final      UpdateManager manager;

    DownloadStartListener(UpdateManager manager, FragmentActivity activity, AppUpdateEntity entity) {
        this.manager = manager;
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {
        // Reads the manager's field at call time, so it drives whichever progress dialog was shown
        // last.
        manager.updatingDialog.setProgress(progress);
    }

    @Override
    public void onError() {
        manager.updatingDialog.dismiss();
        manager.showErrorDialog(activity, entity);
    }

    @Override
    public void onComplete() {
        manager.updatingDialog.setProgress(100);
        manager.updatingDialog.dismiss();
    }
}
