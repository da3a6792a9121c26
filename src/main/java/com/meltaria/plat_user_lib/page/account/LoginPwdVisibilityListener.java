/*
 * Forwards each check change of a compound button to UserLoginActivity.pwdVisChanged with the new
 * checked state, so the login activity receives the toggle's state.
 */
package com.meltaria.plat_user_lib.page.account;

import android.widget.CompoundButton;

class LoginPwdVisibilityListener implements  CompoundButton.OnCheckedChangeListener{
    final UserLoginActivity_ViewBinding binding;

    LoginPwdVisibilityListener(UserLoginActivity_ViewBinding binding, UserLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    final UserLoginActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        activity.pwdVisChanged(isChecked);
    }
}
