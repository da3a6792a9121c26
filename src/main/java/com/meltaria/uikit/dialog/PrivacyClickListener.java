/*
 * Puts the link title and a fixed page address into a bundle under the x5_jump_title and
 * x5_jump_url keys, then hands it, the value 1 and the dialog's activity to
 * SchemeNavigator.openH5Page when the privacy policy link in UserPermissionDialogFragment is
 * tapped.
 */
package com.meltaria.uikit.dialog;

import android.os.Bundle;

import com.meltaria.basekit.a.b.SchemeNavigator;

class PrivacyClickListener implements UserPermissionDialogFragment.OnLinkClickListener {
    final UserPermissionDialogFragment dialog;
    final String title;

    PrivacyClickListener(UserPermissionDialogFragment dialog, String title) {
        this.dialog = dialog;
        this.title = title;
    }

    @Override
    public void onClick() {
        Bundle args = new Bundle();
        args.putString("x5_jump_title", title);
        args.putString("x5_jump_url", "http://docs.example/#/agreement3");
        SchemeNavigator.openH5Page(dialog.getActivity(), 1, args);
    }
}
