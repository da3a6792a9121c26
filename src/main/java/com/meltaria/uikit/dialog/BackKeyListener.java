package com.meltaria.uikit.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final UserPermissionDialogFragment dialog;

    BackKeyListener(UserPermissionDialogFragment dialog) {
        this.dialog = dialog;
    }

    // Consumes the back key so the dialog cannot be closed with it
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes both the down and up events of this key. Every other key returns
        // false and keeps its default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
