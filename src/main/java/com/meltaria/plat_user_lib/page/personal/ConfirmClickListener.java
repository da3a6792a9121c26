/*
 * Submits the chosen anchors of the preference setup screen when confirm is tapped.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final UserPreferInitActivity activity;

    ConfirmClickListener(UserPreferInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitAnchors();
    }
}
