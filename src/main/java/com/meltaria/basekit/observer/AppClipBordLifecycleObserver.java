/*
 * Lifecycle observer bound to one activity that logs its create, resume, stop and destroy events
 * under one tag. It also keeps a flag that is true between a resume and the next stop.
 */
package com.meltaria.basekit.observer;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.meltaria.basekit.clipboard.helper.ClipboardHelper;

public class AppClipBordLifecycleObserver implements LifecycleObserver {
    private static final String TAG="ClipBordObserver";
    private ClipboardHelper.ClipboardListener clipListener;
    private Activity activity;
    private boolean resumed;
    public AppClipBordLifecycleObserver(Activity activity)
    {
        // The activity is only read here to put its class name in log lines.
        this.activity=activity;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onObserverResume()
    {
        // Stays true through ON_PAUSE; only the ON_STOP handler below clears it.
        resumed = true;
        Log.e(TAG,"onObserverResume: "+activity.getClass().getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onObserverstop()
    {
        resumed=false;
        Log.e(TAG,"onObserverstop: "+activity.getClass().getName());
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void register()
    {
        Log.e(TAG,"register: ");
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unRegister()
    {
        Log.e(TAG,"unRegister: "+activity.getClass().getName());
    }

}
