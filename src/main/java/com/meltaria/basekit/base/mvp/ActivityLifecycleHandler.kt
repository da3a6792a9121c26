package com.meltaria.basekit.base.mvp

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 监听全局 Activity 生命周期
 */
class ActivityLifecycleHandler internal constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Each newly created activity becomes the current one, and so does each activity that
     * resumes, so it follows the screen in the foreground.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        BaseApplication.setCurrentActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        BaseApplication.setCurrentActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
