/*
 * Click handler that opens the owning activity's share dialog, the same action as
 * AnchorMainClickListener, for any view it is set on.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.view.View;

class AnchorMainSecondClickListener implements View.OnClickListener {
    final AnchorMainActivity activity;
    AnchorMainSecondClickListener(AnchorMainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.showShareDialog();
    }
}
