/*
 * Handles the broadcast fired when a notification from NotificationHelper is tapped: it reads the
 * PushMsgBean stored under "pushMessage" and passes its jump data to
 * PushClickHandler.dispatchJump. Broadcasts without that extra do nothing.
 */
package com.meltaria.lib_push.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meltaria.basekit.entity.base.PushMsgBean;
import com.meltaria.basekit.utinity.PushClickHandler;

/**
 * description: 监听点击Notification事件 并执行相关动作
 */

public class PushNotifyClickReceiver extends BroadcastReceiver {

    private Context context;
    private Intent intent;
    private String action;


    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
        this.action = this.intent.getAction();

        if (this.intent.hasExtra("pushMessage")) {
            PushMsgBean pushMsgBean = (PushMsgBean) this.intent.getSerializableExtra("pushMessage");
            PushClickHandler.getInstance().dispatchJump(context, pushMsgBean.getJump());
        }
    }
}
