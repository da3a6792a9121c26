package com.meltaria.common.util;

import android.app.Activity;

import com.meltaria.basekit.statusbar.StatusBarUtil;

/**
 * Screen helpers the pages call each time they are shown.
 */
public class DeviceUtils {

    /** Content drawn under a transparent status bar, with dark status-bar icons. */
    public static void setFullscreenLight(Activity activity) {
        StatusBarUtil.setTranslucentStatus(activity);
        StatusBarUtil.setLightStatusBar(activity);
    }
}
