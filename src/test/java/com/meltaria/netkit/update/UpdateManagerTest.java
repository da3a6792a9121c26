/*
 * Checks that clicking the finished-download notification starts installing the downloaded apk.
 * The test creates an empty apk in the download directory and hands the update receiver an intent
 * carrying an update entity and that path. It then reads the activity the receiver started: a view
 * intent with the package-archive type, whose data is a content URI from the file provider rather
 * than a file path.
 */
package com.meltaria.netkit.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.entity.AppUpdateEntity;
import com.meltaria.basekit.utinity.d.StoragePathManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /** Clicking the finished-download notification hands the apk to the installer through the FileProvider. */
    @Test
    public void notificationClickInstallsApk() throws Exception {
        File apk = new File(StoragePathManager.getInstance().getDownloadDir() + "dtk_1.apk");
        // createNewFile returns false without failing when a previous run left the file behind.
        apk.createNewFile();
        Intent click = new Intent().putExtra(BaseConfig.KEY_APP_UPDATE_ENTITY, new AppUpdateEntity()).putExtra("path", apk.getPath());

        new UpdateNotiyClickReceiver().onReceive(RuntimeEnvironment.getApplication(), click);

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.meltaria.app.fileprovider/external_files/Download/dtk_1.apk", install.getData().toString());
    }
}
