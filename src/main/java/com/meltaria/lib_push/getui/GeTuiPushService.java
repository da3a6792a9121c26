/*
 * Subclasses the Getui SDK PushService unchanged; all behavior comes from the SDK base class.
 */
package com.meltaria.lib_push.getui;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {

    public GeTuiPushService() {
        super();
    }

}
