// Stand-in for the GeTui push SDK's GTIntentService (com.igexin.sdk, not on the registry): the
// service the SDK starts to hand the app what the push server sent. Each start intent carries the
// callback kind under "action" and its argument under "data" (this stand-in's numbering: 10001
// message data, 10002 client id, 10007 online state, 10008 service pid, 10012 notification arrived,
// 10013 notification clicked; a GTCmdMessage under any other action is a command result).
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Context context = getApplicationContext();
        int action = intent.getIntExtra("action", 0);
        switch (action) {
            case 10001:
                onReceiveMessageData(context, (GTTransmitMessage) intent.getSerializableExtra("data"));
                break;
            case 10002:
                onReceiveClientId(context, intent.getStringExtra("data"));
                break;
            case 10007:
                onReceiveOnlineState(context, intent.getBooleanExtra("data", false));
                break;
            case 10008:
                onReceiveServicePid(context, intent.getIntExtra("data", 0));
                break;
            case 10012:
                onNotificationMessageArrived(context, (GTNotificationMessage) intent.getSerializableExtra("data"));
                break;
            case 10013:
                onNotificationMessageClicked(context, (GTNotificationMessage) intent.getSerializableExtra("data"));
                break;
            default:
                if (intent.getSerializableExtra("data") instanceof GTCmdMessage) {
                    onReceiveCommandResult(context, (GTCmdMessage) intent.getSerializableExtra("data"));
                }
                break;
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
