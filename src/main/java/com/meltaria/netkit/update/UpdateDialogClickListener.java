/*
 * Update-now handler for the tip dialog: it closes the dialog when the update is optional, then
 * opens the progress dialog and starts the download. For a forced update the tip dialog stays
 * behind the progress dialog.
 */
package com.meltaria.netkit.update;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.meltaria.basekit.entity.AppUpdateEntity;

class UpdateDialogClickListener implements View.OnClickListener {

    final      FragmentActivity activity;
    final      boolean forceUpdate;
    final      UpdateManager manager;
    final      AppUpdateEntity entity;

    UpdateDialogClickListener(UpdateManager manager, boolean forceUpdate, FragmentActivity activity, AppUpdateEntity entity) {
        this.manager = manager;
        this.forceUpdate = forceUpdate;
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (!forceUpdate) {
            manager.updateDialog.dismiss();
        }
        manager.showUpdatingDialog(activity, entity);
    }
}
