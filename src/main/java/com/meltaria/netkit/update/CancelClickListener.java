/*
 * Close-button handler for the update tip dialog: it dismisses the dialog only when the update is
 * optional, so a forced update leaves the dialog on screen.
 */
package com.meltaria.netkit.update;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final      boolean forceUpdate;
    final      UpdateManager manager;

    CancelClickListener(UpdateManager manager, boolean forceUpdate) {
        this.manager = manager;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onClick(View v) {
        if (!forceUpdate) {
            manager.updateDialog.dismiss();
        }
    }
}
