/*
 * Handles the custom "暂不登录" control. It closes the SDK login page, finishes the activity, stores
 * that the user skipped login, and then posts a Login_skip click statistic on the default
 * EventBus.
 */
package com.meltaria.plat_user_lib.page.login.onekey;

import android.content.Context;

import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.session.LoginSkipStore;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.umeng.umverify.listener.UMCustomInterface;

import org.greenrobot.eventbus.EventBus;

class SkipLoginListener implements UMCustomInterface {
    final OneKeyAuthPage page;

    SkipLoginListener(OneKeyAuthPage page) {
        this.page = page;
    }

    @Override
    public void onClick(Context context) {
        page.verifyHelper.quitLoginPage();
        page.activity.finish();
        // Uses the application context kept by BaseAuthPage, so the flag is still written after
        // the activity was told to finish just above.
        LoginSkipStore.setSkipped(page.context, true);

        EventBusBean event = new EventBusBean(90000);
        event.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Login_skip", "跳过登录"));
        EventBus.getDefault().post(event);
    }
}
