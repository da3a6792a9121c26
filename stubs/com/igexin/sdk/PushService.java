// Stand-in for the GeTui push SDK's PushService (com.igexin.sdk, not on the registry): the SDK's
// long-lived connection service, which the app subclasses. Here no push server can be reached, so
// the service holds no connection and binds to nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
