/*
 * Opens the one-key verification login route from the settings screen, but only when no user is
 * logged in.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.session.UserSession;

class LoginClickListener implements View.OnClickListener {
    final UserPersonalSettingActivity activity;

    LoginClickListener(UserPersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A tap from a user who is already logged in does nothing.
        if (!UserSession.getInstance().isLogin()) {
            // Navigates without an extra bundle.
            SchemeNavigator.openUserUmVerify((Context) activity, (Bundle) null);
        }
    }
}
