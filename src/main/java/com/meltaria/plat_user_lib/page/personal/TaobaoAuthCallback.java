/*
 * After a Taobao login through the alibc library, opens TbAuthActivity on the authorization link
 * given at construction.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.os.Bundle;
import android.text.TextUtils;

import com.ali.auth.third.core.model.Session;
import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.lib_alibc.LoginCallback;

class TaobaoAuthCallback implements LoginCallback {
    final UserPersonalSettingActivity activity;

    /**
     * Set when the callback is created; the login result does not change it.
     */
    final String url;

    TaobaoAuthCallback(UserPersonalSettingActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onSuccess(Session session) {
        // A null or empty link only shows a failure toast. A non-empty one is passed under
        // EXTRA_URL, the key that TbAuthActivity's parseIntent reads.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("获取授权链接失败");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(BaseConfig.EXTRA_URL, url);
            activity.startActivity(TbAuthActivity.createIntent(activity, bundle));
        }
    }

    /**
     * Neither error callback gives the user any feedback.
     */
    @Override
    public void onOtherError(int reason, String erroMsg) {
    }


    @Override
    public void onError(int error, String operateErrorMsg) {
    }
}
