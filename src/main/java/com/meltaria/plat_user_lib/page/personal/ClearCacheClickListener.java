/*
 * Passes a tap on to the settings presenter, which clears the cache using the application context.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {
    final UserPersonalSettingActivity activity;

    ClearCacheClickListener(UserPersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getPresenter().clearCache(activity.getApplicationContext());
    }
}
