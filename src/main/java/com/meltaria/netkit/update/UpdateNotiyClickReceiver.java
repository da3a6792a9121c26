/*
 * Receives the broadcast fired when the update notification is tapped. If the broadcast carries an
 * update entity, it installs the APK at the path packed alongside it through ApkInstaller.
 */
package com.meltaria.netkit.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.entity.AppUpdateEntity;

import java.io.File;

public class UpdateNotiyClickReceiver extends BroadcastReceiver {

    private Intent intent;
    private Context context;
    private String path;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;

        // Broadcasts without the entity extra are ignored; the path extra is read only when the
        // entity is present.
        if (intent.hasExtra(BaseConfig.KEY_APP_UPDATE_ENTITY)) {
            AppUpdateEntity entity = this.intent.getParcelableExtra(BaseConfig.KEY_APP_UPDATE_ENTITY);
            String path = this.intent.getStringExtra("path");
            ApkInstaller.install(context.getApplicationContext(), new File(path));
        }
    }

}
