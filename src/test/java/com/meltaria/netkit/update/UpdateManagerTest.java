package com.meltaria.netkit.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.R;
import com.meltaria.basekit.entity.AppUpdateEntity;
import com.meltaria.basekit.entity.base.AppProfile;
import com.meltaria.basekit.update.UpdateTipDialog;
import com.meltaria.basekit.utinity.d.StoragePathManager;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /** A newer version on the server shows the update tip with its version and notes. */
    @Test
    public void newerVersionShowsUpdateTip() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(
                "{\"code\":200,\"data\":{\"version\":\"1.3.0\",\"desc_word\":\"修复问题\",\"force_update\":\"0\"}}"));
        server.start();
        System.setProperty("app.backend.url", server.url("/").toString());
        AppProfile.getInstance().setAppVersionName("1.2.9");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<String> found = new ArrayList<>();

        UpdateManager.getInstance().checkUpdate(activity, null, new UpdateManager.CheckCallback() {
            @Override
            public void onUpdateAvailable(AppUpdateEntity entity) {
                found.add(entity.getVersion());
            }

            @Override
            public void onNoUpdate(AppUpdateEntity entity) {
                found.add("none");
            }
        });
        for (int i = 0; i < 500 && found.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("1.3.0"), found);
        UpdateTipDialog tip = (UpdateTipDialog) activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment");
        assertTrue(tip.getDialog().isShowing());
        assertEquals("修复问题", ((TextView) tip.getDialog().findViewById(R.id.update_content)).getText().toString());
        System.clearProperty("app.backend.url");
        server.shutdown();
    }

    /** Clicking the finished-download notification hands the apk to the installer through the FileProvider. */
    @Test
    public void notificationClickInstallsApk() throws Exception {
        File apk = new File(StoragePathManager.getInstance().getDownloadDir() + "dtk_1.apk");
        apk.createNewFile();
        Intent click = new Intent().putExtra(BaseConfig.KEY_APP_UPDATE_ENTITY, new AppUpdateEntity()).putExtra("path", apk.getPath());

        new UpdateNotiyClickReceiver().onReceive(RuntimeEnvironment.getApplication(), click);

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.meltaria.app.fileprovider/external_files/Download/dtk_1.apk", install.getData().toString());
    }
}
