/*
 * Finishes the personal settings activity when its close control is tapped.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final UserPersonalSettingActivity activity;

    CloseClickListener(UserPersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
