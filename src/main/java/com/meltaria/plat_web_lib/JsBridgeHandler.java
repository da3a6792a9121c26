/*
 * Handles the generic action messages a page sends through the JS bridge. It reads the action name
 * and an optional data object, turns the data into a PushJumpBean, and then either goes back,
 * opens a goods detail page, posts a share event or answers with the status bar height. Actions
 * not in the switch are ignored and get no reply.
 */
package com.meltaria.plat_web_lib;

import android.app.Activity;
import android.webkit.WebView;

import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.config.CommonConstants.JsBridgeActions;
import com.meltaria.basekit.entity.base.PushJumpBean;
import com.meltaria.basekit.statusbar.StatusBarUtil;
import com.meltaria.basekit.utinity.gson.GsonProvider;
import com.meltaria.plat_web_lib.jsbridge.Callback;
import com.meltaria.plat_web_lib.jsbridge.impl.JsObserverListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 通用动作：{"action": "...", "data": {...}}
 */
class JsBridgeHandler implements JsObserverListener {
    final WebFragment fragment;

    JsBridgeHandler(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void intentCommon(WebView webView, JSONObject result, Callback callback) {
        Activity activity = fragment.getActivity();
        // A fragment no longer attached to an activity drops the message, so the page's callback
        // is never answered.
        if (activity == null) {
            return;
        }
        JSONObject data = result.optJSONObject("data");
        // Missing data yields an empty bean, so the goods and share actions read its default
        // fields instead of a null.
        PushJumpBean bean = data == null ? new PushJumpBean() : GsonProvider.getGson().fromJson(data.toString(), PushJumpBean.class);
        switch (result.optString("action")) {
            case JsBridgeActions.JS_ACTION_BACK:
                activity.onBackPressed();
                break;
            case JsBridgeActions.JS_ACTION_GOODS_DETAIL:
                SchemeNavigator.openGoodsDetails(activity, bean.getGoodsId(), bean.getId(), bean.getAnchorId(),
                        bean.getSource(), "1", "search");
                break;
            case JsBridgeActions.JS_ACTION_SHARE:
                // WebFragment 的订阅者弹出分享框
                EventBus.getDefault().post(bean);
                break;
            case JsBridgeActions.JS_ACTION_GET_STATUS_BAR_HEIGHT:
                try {
                    // Converts the status bar height from pixels to dp for the page, e.g. 72px at
                    // density 3 gives 24. The cast truncates.
                    int height = (int) (StatusBarUtil.getStatusBarHeight(activity) / activity.getResources().getDisplayMetrics().density);
                    // The reply is posted to the main thread by Callback, so it reaches the page
                    // after this method returns.
                    callback.apply(new JSONObject().put("statusBarHeight", height));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
