/*
 * Updates the cache label on the settings screen from messages whose what field reports
 * cache-clearing stages.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.os.Handler;
import android.os.Message;

import com.meltaria.basekit.toast.ToastUtils;

/**
 * Uses Handler's no-argument constructor, so messages arrive on the looper of the creating thread,
 * which has to be the UI thread for the setText calls below.
 */
class CacheClearHandler extends Handler {
    final UserPersonalSettingActivity activity;

    CacheClearHandler(UserPersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!Thread.currentThread().isInterrupted()) {
            switch (msg.what) {
                // The values 0, 30 and 50 all show the in-progress text; 100 empties the label and
                // shows a toast; any other value changes nothing.
                case 0:
                case 30:
                case 50:
                    activity.user_personal_setting_tv_cache.setText("正在清除...");
                    break;
                case 100:
                    activity.user_personal_setting_tv_cache.setText("");
                    ToastUtils.show("清除完成");
                    break;
                default:
                    break;
            }
        }
        super.handleMessage(msg);
    }
}
