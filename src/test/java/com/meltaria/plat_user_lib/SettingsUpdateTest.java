/*
 * Drives the personal settings screen's check-update entry under Robolectric, against a backend
 * started once for the class. The newer-version test grants the manifest's permissions and binds
 * the download service in this process, so the tip's update button can download the apk and start
 * the installer. The same-version test raises the profile's version first, then expects a toast
 * and no tip. FileProvider's static root cache is cleared before and after each test, and the
 * screens are closed after it, so one test's state does not carry into the next.
 */
package com.meltaria.plat_user_lib;

import static com.meltaria.plat_user_lib.UserScreens.await;
import static com.meltaria.plat_user_lib.UserScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.meltaria.basekit.entity.base.AppProfile;
import com.meltaria.basekit.utinity.d.StoragePathManager;
import com.meltaria.plat_user_lib.page.personal.UserPersonalSettingActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's check-update entry against the backend stand-in (it offers 1.1.0; the app is 1.0.0). */
@RunWith(RobolectricTestRunner.class)
public class SettingsUpdateTest {

    /**
     * Runs once before any test in the class, because both tests need the backend to answer the
     * check-update request.
     */
    @BeforeClass
    public static void backend() throws Exception {
        UserScreens.startBackend();
    }

    /** FileProvider keeps the storage roots it first saw in a static cache; each Robolectric test has its own folders. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // The field is private, so setAccessible is needed, and get(null) works because the field
        // is static.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Closes the screens opened through the shared helper, so the next test starts with none.
     */
    @After
    public void closeScreens() {
        UserScreens.closeAll();
    }

    /**
     * Finds the update dialog by its fragment tag and returns null until one has been added, which
     * is what the first test waits on.
     */
    private static DialogFragment tip(UserPersonalSettingActivity settings) {
        return (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment");
    }

    /** A newer version shows the tip; its update button downloads the server's apk (FileDownloader) and opens the installer. */
    @Test
    public void newerVersionShowsTheTipAndItsButtonDownloadsAndInstallsTheApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the system's part: the permissions the manifest asks for, granted, and the download service it declares, bound in this process
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Resolving the service checks that the manifest declares it; the shadow then hands this
        // service's binder to any bindService for that component, so the download runs in this
        // process.
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        assertNotNull(app.getPackageManager().resolveService(bind, 0));
        // create() runs the service's onCreate before onBind is asked for the binder.
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(new Intent()));
        // The settings screen is opened through its route path, and the click asks the backend for
        // the latest version.
        UserPersonalSettingActivity settings = open("/user_setting");
        settings.findViewById(R.id.user_personal_setting_linear_check_update).performClick();

        // The answer comes asynchronously, so the test waits for the fragment before reading its
        // dialog.
        await("the update tip", () -> tip(settings) != null);
        assertTrue(tip(settings).getDialog().isShowing());
        // The tip's title carries the offered version, and the screen's own version label is
        // expected to show the offered version too, with a lower-case v.
        assertEquals("发现新版本 V1.1.0", ((TextView) tip(settings).getDialog().findViewById(com.meltaria.basekit.R.id.update_title)).getText().toString());
        assertEquals("v1.1.0", ((TextView) settings.findViewById(R.id.user_personal_setting_tv_version_name)).getText().toString());

        // Confirming starts the download, and the installer intent is expected only once the
        // download has ended.
        tip(settings).getDialog().findViewById(com.meltaria.basekit.R.id.update_confirm).performClick();
        // Starts with an empty intent whose type is null, so the loop keeps going until an intent
        // with a MIME type has been started.
        Intent install = new Intent();
        // The wait is capped at 250 rounds: 250 × 20 ms = 5 s of looper time and about 250 × 10 ms
        // = 2.5 s of real sleep for the download thread.
        for (int i = 0; i < 250 && install.getType() == null; i++) { // the download's messages come through delayed posts
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent started = shadowOf(app).getNextStartedActivity();
            // Keeps the last intent found, because a null from getNextStartedActivity must not
            // erase one already seen.
            install = started != null ? started : install;
            Thread.sleep(10);
        }
        // The apk MIME type marks the started intent as the install request.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Lists the apk files in the download folder; the size check expects the server's file
        // written in full, 64 × 1024 = 65,536 bytes.
        File[] apks = new File(StoragePathManager.getInstance().getDownloadDir()).listFiles((d, name) -> name.endsWith(".apk"));
        assertEquals(64 * 1024, apks[0].length());
        // No progress dialog may remain once the installer has been started.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("UpdatingDialogFragment"));
    }

    @Test
    public void sameVersionSaysThereIsNoUpdate() throws Exception {
        // Setting the app's version to the offered 1.1.0 means nothing newer is found, so the
        // answer is a toast rather than the tip.
        AppProfile.getInstance().setAppVersionName("1.1.0");
        UserPersonalSettingActivity settings = open("/user_setting");
        settings.findViewById(R.id.user_personal_setting_linear_check_update).performClick();

        await("the answer", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No tip fragment was added for the equal version.
        assertNull(tip(settings));
    }
}
