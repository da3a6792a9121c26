/*
 * Click handler that calls the settings activity's intFocus. Because it extends ButterKnife's
 * DebouncingOnClickListener, rapid repeat taps are dropped and the work goes in doClick, not
 * onClick.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntFocusClickListener extends DebouncingOnClickListener {
    final UserPersonalSettingActivity activity;
    final UserPersonalSettingActivity_ViewBinding binding;

    IntFocusClickListener(UserPersonalSettingActivity_ViewBinding viewBinding,
                          UserPersonalSettingActivity userPersonalSettingActivity) {
        binding = viewBinding;
        activity = userPersonalSettingActivity;
    }

    @Override
    public void doClick(View view) {
        activity.intFocus();
    }
}
