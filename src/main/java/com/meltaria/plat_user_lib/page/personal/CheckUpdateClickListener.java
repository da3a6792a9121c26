/*
 * On tap, records an update check through the settings presenter and asks UpdateManager for a new
 * version, with UpdateCheckCallback handling the result.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.view.View;

import com.meltaria.netkit.update.UpdateManager;

class CheckUpdateClickListener implements View.OnClickListener {
    final UserPersonalSettingActivity activity;

    CheckUpdateClickListener(UserPersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getPresenter().recordUpdateCheck(activity.getApplicationContext());
        // The callback receives this listener and reaches the activity through its activity field.
        UpdateManager.getInstance().checkUpdate(activity, null, new UpdateCheckCallback(this));
    }
}
