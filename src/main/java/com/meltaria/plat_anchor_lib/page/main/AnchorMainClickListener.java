/*
 * Click handler that, for whatever view it is attached to, asks the owning AnchorMainActivity to
 * show its share dialog.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.view.View;

class AnchorMainClickListener implements View.OnClickListener{
    final AnchorMainActivity activity;
    AnchorMainClickListener(AnchorMainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.showShareDialog();
    }
}
