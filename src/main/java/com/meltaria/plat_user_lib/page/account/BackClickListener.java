/*
 * Closes the password-setting screen when the view it is attached to, the top bar's back arrow, is
 * clicked.
 */
package com.meltaria.plat_user_lib.page.account;

import android.view.View;

class BackClickListener implements  View.OnClickListener {
    BackClickListener(UserSetPswActivity activity) {
        this.activity = activity;
    }

    final UserSetPswActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
