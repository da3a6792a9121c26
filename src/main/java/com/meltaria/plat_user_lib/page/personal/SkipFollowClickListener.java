/*
 * Lets the user leave the follow guide: it posts a Follow_skip click statistic on the default
 * EventBus and then finishes the preference setup activity.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.view.View;

import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.utinity.common.StatEvents;

import org.greenrobot.eventbus.EventBus;

class SkipFollowClickListener implements View.OnClickListener {
    final UserPreferInitActivity activity;

    SkipFollowClickListener(UserPreferInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The event is posted before finish, so the statistic goes out even though the screen
        // closes right after.
        EventBusBean eventBusBean = new EventBusBean(90000);
        eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent(
                "Follow_skip", "跳过关注引导"));
        EventBus.getDefault().post(eventBusBean);
        activity.finish();
    }
}
