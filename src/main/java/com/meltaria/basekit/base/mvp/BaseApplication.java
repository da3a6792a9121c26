/*
 * Sets up process-wide services in a fixed order in onCreate. It stores the application context
 * and registers the lifecycle handler that feeds AppManager. It then initialises the toast,
 * database, image, download, upload and push libraries, fills AppProfile, and finally builds the
 * router components. Components are created by reflection from class names, so a name that cannot
 * be loaded is logged and skipped instead of stopping start-up. The components list is shared by
 * createComponents and onTerminate, so only components that were created get stopped.
 */
package com.meltaria.basekit.base.mvp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.igexin.sdk.PushManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.meltaria.basekit.config.RouterConfig;
import com.meltaria.basekit.entity.base.AppProfile;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.utinity.common.DeviceIdStore;
import com.meltaria.basekit.utinity.common.PackageInfoUtil;
import com.meltaria.lib_alibc.AliManager;
import com.meltaria.lib_qiniu.QiniuUploader;
import com.meltaria.lib_push.getui.GeTuiPushIntentService;
import com.meltaria.lib_push.getui.GeTuiPushService;
import com.meltaria.routerkit.component.IComApplication;

import org.litepal.LitePal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The app's Application: keeps the app context and the current activity, initialises the
 * libraries, fills AppProfile and creates the router components named in RouterConfig.
 */
public class BaseApplication extends Application {

    private static final String TAG = "BaseApplication";

    /**
     * Each name must load to a class that implements IComApplication and has an accessible
     * no-argument constructor; otherwise that entry is logged and skipped. Components are created
     * in this order.
     */
    private static final String[] COMPONENTS = {
            RouterConfig.HOME_COMPONENT, RouterConfig.USER_COMPONENT, RouterConfig.SEARCH_COMPONENT,
            RouterConfig.WEB_COMPONENT, RouterConfig.ANCHOR_COMPONENT, RouterConfig.DETAILS_COMPONENT};

    /**
     * Holds the application context rather than an activity, so it stays valid for the life of the
     * process; it is null until onCreate runs.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * One instance shared by the whole app: setCurrentActivity writes to it and callers read
     * currentActivity() from it.
     */
    public static final AppManager appManager = new AppManager();

    /**
     * A component is added only after its constructor and onCreate both succeed.
     */
    private final List<IComApplication> components = new ArrayList<>();

    public static Context getContext() {
        return context;
    }

    public static void setCurrentActivity(Activity activity) {
        appManager.setCurrentActivity(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any library is initialised, so code reached later in onCreate can already
        // call getContext().
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());

        ToastUtils.init(this);
        LitePal.initialize(this);
        Fresco.initialize(this);
        FileDownloader.setup(this);
        QiniuUploader.getInstance().init(this);
        AliManager.getInstance().init(this);
        PushManager.getInstance().initialize(this, GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this, GeTuiPushIntentService.class);

        // AppProfile is filled before the components are created, so their onCreate can already
        // read version, device and token data.
        initAppProfile();
        createComponents();
    }

    @Override
    public void onTerminate() {
        for (IComApplication component : components) {
            component.onStop();
        }
        super.onTerminate();
    }

    private void initAppProfile() {
        AppProfile profile = AppProfile.getInstance();
        profile.setAppVersionName(PackageInfoUtil.INSTANCE.getVersionName(this));
        profile.setAppVersionCode(String.valueOf(PackageInfoUtil.INSTANCE.getVersionCode(this)));
        profile.setAppDeviceModel(Build.MODEL);
        profile.setAppSystemVersion(Build.VERSION.RELEASE);

        // If the stored id is missing or empty, a new random UUID replaces it with its dashes
        // removed: 36 characters minus 4 dashes leaves a 32-character hex id. That id is saved, so
        // later launches reuse it.
        DeviceIdStore deviceIdStore = DeviceIdStore.Companion.getLazyInstance();
        String deviceId = deviceIdStore.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            deviceIdStore.saveDeviceId(deviceId);
        }
        profile.setAppDeviceID(deviceId);

        // the stored session sets the token into AppProfile
        UserSession.getInstance().getUser(this);
    }

    /** Components whose class is not in this build are skipped. */
    private void createComponents() {
        // Each name is caught on its own inside the loop, so one failure does not stop the
        // remaining components.
        for (String name : COMPONENTS) {
            try {
                // A missing class or constructor, an exception thrown by the constructor, or a
                // class that is not an IComApplication all end in the catch below.
                IComApplication component = (IComApplication) Class.forName(name).getDeclaredConstructor().newInstance();
                component.onCreate();
                components.add(component);
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.w(TAG, "component not created: " + name + " (" + e + ")");
            }
        }
    }

    /** The activity most recently created or resumed (see ActivityLifecycleHandler). */
    public static class AppManager {

        /**
         * A weak reference does not keep a destroyed activity from being garbage collected.
         */
        private WeakReference<Activity> current;

        void setCurrentActivity(Activity activity) {
            current = new WeakReference<>(activity);
        }

        public Activity currentActivity() {
            // Returns null before any activity has been recorded, or after the recorded one has
            // been collected.
            return current == null ? null : current.get();
        }
    }
}
