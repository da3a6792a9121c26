/*
 * Handles a tapped push message. handlePushMessage parses the JSON payload with fastjson and hands
 * its jump part to dispatchJump, which decodes the nested jump_value with Gson. If the process is
 * not listed as running or no activity is current, known jump types relaunch the home screen in a
 * new task carrying the jump data. Otherwise it opens the goods, anchor or web page from the
 * current activity. getInstance shares a single lazily created instance.
 */
package com.meltaria.basekit.utinity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.base.mvp.BaseApplication;
import com.meltaria.basekit.entity.base.PushJumpBean;
import com.meltaria.basekit.entity.base.PushMsgBean;
import com.meltaria.basekit.utinity.gson.GsonProvider;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class PushClickHandler {

    // ********************************* 静态内部类单例创建方式 *********************************
    private static class InstanceHolder {
        /**
         * The holder class loads on the first getInstance call, so the instance is built lazily
         * and exactly once.
         */
        private static final PushClickHandler INSTANCE = new PushClickHandler();
    }

    /**
     * 返回这个的一个单例
     */
    public static PushClickHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }


    public void handlePushMessage(Context context, String msgContent) {
        if (TextUtils.isEmpty(msgContent)) { //传递进来的消息对象为空则不做处理
            return;
        }
        Log.v("消息点击", msgContent); //记录日志
        try { //消息对象不为空，则将消息对象转换为 pushMsgBean
            // Only fastjson's JSONException is caught here, so a payload that fails to parse is
            // logged and nothing opens.
            PushMsgBean pushMsgBean = JSON.parseObject(msgContent, PushMsgBean.class);

            //分发跳转
            dispatchJump(context, pushMsgBean.getJump());
        } catch (JSONException e) { //异常情况
            e.printStackTrace();
            Log.v("PushOnClickController", e.toString());
        }
    }

    private PushClickHandler() {
    }

    /**
     * 分发跳转
     * 根据当前程序情况
     * 1. 未启动时，通过SchemeNavigator 统一打开处理
     * 2. 已启动时，直接通过Activity的跳转实现
     */
    public void dispatchJump(Context context, PushMsgBean.MessageJump jump_relation) {
        // The switches below run on the type, and a switch on a null String throws, so a missing
        // type stops here.
        if (jump_relation == null || jump_relation.getJump_type() == null) {
            return;
        }
        String jump_type = jump_relation.getJump_type(); //跳转类型
        String jump_value = jump_relation.getJump_value();
        //解析json字符串
        PushJumpBean pushJumpBean;
        try {
            // A malformed jump_value is logged, and the dispatch stops without opening anything.
            pushJumpBean = GsonProvider.getGson().fromJson(jump_value, PushJumpBean.class);
        } catch (JsonSyntaxException e) {
            Log.v("PushOnClickController", e.toString());
            return;
        }

        // This bundle is used only by the home relaunch in the not-running branch.
        Bundle jumpBundle = new Bundle(); //打开页面携带bundle参数
        jumpBundle.putString(BaseConfig.JUMP_TYPE_KEY, jump_type);
        jumpBundle.putSerializable(BaseConfig.JUMP_BEAN_KEY, pushJumpBean);

        //这种情况是未启动程序
        if (!isProcessRunning(context, context.getPackageName()) ||
                BaseApplication.appManager.currentActivity() == null) {

            // Unrecognised types fall through, and nothing opens for them.
            switch (jump_type) {
                case "goodsDetail":
                case "1000":
                case "1001":
                case "1002":
                    SchemeNavigator.openAppHomeNewTask(context, jumpBundle);
                    break;
            }

        } else {
            // Each type opens its page directly from the current activity. For example, "1001"
            // opens the anchor home for getAnchorId with the fixed argument "2".
            switch (jump_type) {
                case "goodsDetail": //商品详情
                case "1000":
                    // "goodsDetail" and "1000" share this call, which passes the fixed values "1"
                    // and "search" after the bean's ids and source.
                    SchemeNavigator.openGoodsDetails(BaseApplication.appManager.currentActivity(),
                            pushJumpBean.getGoodsId(),
                            pushJumpBean.getId(),
                            pushJumpBean.getAnchorId(),
                            pushJumpBean.getSource(),
                            "1", "search");
                    break;
                case "1001": //主播跳转
                    SchemeNavigator.openAnchorHome((Context) BaseApplication.appManager.currentActivity(),
                            pushJumpBean.getAnchorId(), "2");
                    break;
                case "1002":  //url跳转
                    openWebPage(BaseApplication.appManager.currentActivity(), pushJumpBean.getTitle(), pushJumpBean.getUrl());
                    break;
            }
        }
    }


    /**
     * Packs the title and url under the x5 keys and passes the fixed value 1 to openH5Page.
     */
    private void openWebPage(Context context, String title, String url) {
        Bundle jumpBundle2 = new Bundle();
        jumpBundle2.putString("x5_jump_title", title);
        jumpBundle2.putString("x5_jump_url", url);
        SchemeNavigator.openH5Page(context, 1, jumpBundle2);
    }


    /**
     * 判断本程序是否启动了
     */
    public boolean isProcessRunning(Context context, String packageName) {

        //获取activity管理器
        ActivityManager activitymgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (activitymgr != null) {
            List<ActivityManager.RunningAppProcessInfo> procList = activitymgr.getRunningAppProcesses();

            for (int i = 0; i < procList.size(); i++) {
                // A process whose processName equals the package name counts as running.
                if (procList.get(i).processName.equals(packageName)) {
                    return true;
                }
            }
        }
        // Also reached when the activity manager service is unavailable.
        return false;
    }

}
