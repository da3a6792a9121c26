/*
 * Saves the auto-play switch of the personal settings screen into the XH_PREFERENCES store each
 * time it is toggled.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.widget.CompoundButton;

import com.meltaria.basekit.utinity.common.PreferenceUtils;

class AutoPlayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final UserPersonalSettingActivity activity;

    AutoPlayCheckListener(UserPersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stored as an int, 1 for on and 0 for off, not as a boolean.
        PreferenceUtils.putPreference(activity.getApplicationContext(), "XH_PREFERENCES",
                "preferences_key_auto_play", isChecked ? 1 : 0);
    }
}
