// Stand-in for the GeTui push SDK's PushManager (com.igexin.sdk, not on the registry). The push
// server is unreachable from here: after initialising no client id is ever assigned and no message
// arrives by itself; feedback is not sent.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Would connect to the push server through the app's PushService; there is none to reach. */
    public void initialize(Context context, Class<? extends Service> userServiceClass) {
    }

    /** Names the service that receives the callbacks (GTIntentService); nothing arrives here. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentServiceClass) {
    }

    /** The receipt for a message; false: the server is unreachable, nothing was sent. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
