/*
 * Opens the set-password screen from the personal settings activity.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.view.View;

import com.meltaria.plat_user_lib.page.account.UserSetPswActivity;

class SetPasswordClickListener implements View.OnClickListener {
    final UserPersonalSettingActivity activity;

    SetPasswordClickListener(UserPersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent is built with the application context, but the activity itself starts it.
        activity.startActivity(UserSetPswActivity.newIntent(activity.getApplicationContext()));
    }
}
