/*
 * Routes lifecycle events to the matching handler of an AppClipBordLifecycleObserver: create goes
 * to register, resume to onObserverResume, stop to onObserverstop and destroy to unRegister. Start
 * and pause reach no method.
 */
package com.meltaria.basekit.observer;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

@SuppressWarnings("unchecked")
public class AppClipBordLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
  final AppClipBordLifecycleObserver observer;

  AppClipBordLifecycleObserver_LifecycleAdapter(AppClipBordLifecycleObserver observer) {
    this.observer = observer;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The observer has no ON_ANY handler, so that pass returns at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // With no logger, every call goes straight through; with one, approveCall decides whether
      // this method runs for the event.
      if (!hasLogger || logger.approveCall("register", 1)) {
        observer.register();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onObserverResume", 1)) {
        observer.onObserverResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onObserverstop", 1)) {
        observer.onObserverstop();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("unRegister", 1)) {
        observer.unRegister();
      }
      return;
    }
  }
}
