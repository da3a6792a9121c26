/*
 * Handles a successful update check on the main thread. It stores the returned entity on the
 * manager and compares the installed version name from AppProfile with the server's. It then
 * either reports no update, or reports one and opens a dialog. When a download is already running
 * it opens the progress dialog instead of the tip dialog.
 */
package com.meltaria.netkit.update;

import androidx.fragment.app.FragmentActivity;

import com.meltaria.basekit.entity.AppUpdateEntity;
import com.meltaria.basekit.entity.base.AppProfile;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.meltaria.netkit.update.version.VersionUtils;

class UpdateCheckObserver extends ApiSuccessConsumer<BaseResult<AppUpdateEntity>> {

    final UpdateManager.CheckCallback callback; final FragmentActivity activity; final UpdateManager manager;

    UpdateCheckObserver(UpdateManager manager, UpdateManager.CheckCallback listener, FragmentActivity activity) {
        this.manager = manager; this.callback = listener; this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResult<AppUpdateEntity> result) {
        AppUpdateEntity entity = result.getData();
        // Stored even when null, so getUpdateEntity reflects the latest response.
        this.manager.setUpdateEntity(entity);
        if (entity != null) {
            String remoteVersionName = entity.getVersion();
            String localVersionName = AppProfile.getInstance().getAppVersionName();
            int result1 = VersionUtils.compareVersion(localVersionName, remoteVersionName);
            // Only an exact -1 counts as an update; 0, 1 or any other value falls through to
            // onNoUpdate.
            if (result1 == -1) {
                this.callback.onUpdateAvailable(entity);
                // With a download running, showUpdatingDialog's call to downloadApk returns at its
                // guard, so only a new progress dialog and listener are added.
                if (manager.downloading) {
                    this.manager.showUpdatingDialog(this.activity, entity);
                } else {
                    this.manager.showUpdateDialog(this.activity, entity);
                }
                return;
            }
            this.callback.onNoUpdate(entity);
        } else {
            // Missing data still triggers the callback, passing null as the entity.
            this.callback.onNoUpdate(entity);
        }
    }
}
