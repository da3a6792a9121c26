/*
 * Receives UpdateManager's result for the update check started from the settings screen.
 */
package com.meltaria.plat_user_lib.page.personal;

import com.meltaria.basekit.entity.AppUpdateEntity;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.netkit.update.UpdateManager;

class UpdateCheckCallback implements UpdateManager.CheckCallback {
    final CheckUpdateClickListener owner;

    UpdateCheckCallback(CheckUpdateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onUpdateAvailable(AppUpdateEntity appUpdateInfo) {
        // Refreshes the version info through the activity of the owning listener.
        owner.activity.updateVersionInfo();
    }

    @Override
    public void onNoUpdate(AppUpdateEntity appUpdateInfo) {
        // When no update exists, the user only sees this toast.
        ToastUtils.show("当前已是最新版本");
    }
}
