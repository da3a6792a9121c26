// Stand-in for the GeTui push SDK's command result (com.igexin.sdk.message, not on the registry):
// which command it answers (action).
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {

    private final int action;

    public GTCmdMessage(String appid, String clientId, String pkgName, int action) {
        super(appid, clientId, pkgName);
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
