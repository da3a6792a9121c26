package com.meltaria.netkit.update;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

class UpdateDialogClickListener implements View.OnClickListener {

    final      FragmentActivity activity;
    final      boolean forceUpdate;
    final      UpdateManager manager;

    UpdateDialogClickListener(UpdateManager manager, boolean forceUpdate, FragmentActivity activity) {
        this.manager = manager;
        this.forceUpdate = forceUpdate;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!forceUpdate) {
            manager.updateDialog.dismiss();
        }
        manager.showUpdatingDialog(activity, manager.updateEntity);
    }
}
