/*
 * Forwards each check change of the toggle that UserSetPswActivity_ViewBinding attaches to
 * tg_pass_visible to UserSetPswActivity.pwdVisChanged, which switches the password field between
 * plain and masked text.
 */
package com.meltaria.plat_user_lib.page.account;

import android.widget.CompoundButton;

class SetPswVisibilityListener implements  CompoundButton.OnCheckedChangeListener{
    final UserSetPswActivity_ViewBinding binding;

    SetPswVisibilityListener(UserSetPswActivity_ViewBinding binding, UserSetPswActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    final UserSetPswActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        activity.pwdVisChanged(isChecked);
    }
}
