/*
 * Receives Getui SDK callbacks for this app. Pass-through messages are the only ones turned into
 * something visible: the service first sends a receipt for the message, then decodes the payload
 * as JSON into a PushMsgBean and hands it to NotificationHelper, which posts the notification.
 * Command results are dispatched by action number to handlers that map the result code to a string
 * resource and log it. The notification arrival and click, client id, online state and service pid
 * callbacks only log, and some of them store the application context in a field.
 */
package com.meltaria.lib_push.getui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.meltaria.basekit.entity.base.PushMsgBean;
import com.meltaria.lib_push.R;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

/**
 * description: 个推消息接收服务
 */

public class GeTuiPushIntentService extends GTIntentService {

    private static final String TAG = "GeTuiPushIntentService";

    /**
     * Holds the application context rather than the incoming one; it is overwritten by
     * onReceiveMessageData, onReceiveClientId and onReceiveServicePid.
     */
    private Context context;

    public GeTuiPushIntentService() {

    }

    /**
     * 设置标签回调及处理
     *
     * @param setTagCmdMsg SetTagCmdMessage
     * **/
    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        // Starts from the unknown-exception text so that any code not listed below, for example
        // "99999", still logs a readable message; the explicit 20005 case picks the same resource.
        int text = R.string.add_tag_unknown_exception;
        // The code arrives as a string and is parsed with Integer.valueOf, so it must be a decimal
        // integer string; for "20003" the switch selects add_tag_error_repeat.
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.add_tag_success;
                break;

            case 20001:
                text = R.string.add_tag_error_count;
                break;

            case 20002:
                text = R.string.add_tag_error_frequency;
                break;

            case 20003:
                text = R.string.add_tag_error_repeat;
                break;

            case 20004:
                text = R.string.add_tag_error_unbind;
                break;

            case 20005:
                text = R.string.add_tag_unknown_exception;
                break;

            case 20006:
                text = R.string.add_tag_error_null;
                break;

            case 20008:
                text = R.string.add_tag_error_not_online;
                break;

            case 20009:
                text = R.string.add_tag_error_black_list;
                break;

            case 20010:
                text = R.string.add_tag_error_exceed;
                break;

            default:
                break;
        }
        // getString resolves the chosen resource id against this service's own resources, so the
        // log shows the localized text next to the raw sn and code.
        Log.d(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }

    /**
     * SDK收到透传消息的回调
     *
     * @param context Context
     * @param msg GTTransmitMessage
     * **/
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Log.d(TAG, "------------onReceiveMessageData-----处理透传消息------------");
        // Caches the application context, which outlives this callback, instead of keeping the
        // context passed in.
        this.context = context.getApplicationContext();
        String appid = msg.getAppid();
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);

        // The receipt above is sent before the payload is checked, so it goes out even when the
        // payload is null, empty or not valid JSON.
        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.d(TAG, "------------onReceiveMessageData-----处理透传消息------------" + data);
            // An empty payload produces no notification and no log beyond the line above.
            if (!TextUtils.isEmpty(data)) {
                // 解析透传消息并显示通知
                try {
                    // Only fastjson's JSONException is caught here; a bean with no message object
                    // is dropped inside showNotification without a notification.
                    NotificationHelper.showNotification(context, JSON.parseObject(data, PushMsgBean.class));
                }catch (JSONException e) {
                    Log.e(TAG, "JsonParseException" + e.toString());
                }
            }
        }
    }

    /**
     * SDK收到推送消息点击时候的回调
     *
     * @param context Context
     * @param message GTNotificationMessage
     * **/
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
        // Only logs the click; notifications posted by NotificationHelper carry a PendingIntent to
        // PushNotifyClickReceiver, so their taps are handled there.
        Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " + message.getAppid() + "\ntaskid = " + message.getTaskId() + "\nmessageid = " + message.getMessageId() + "\npkg = "
                + message.getPkgName() + "\ncid = " + message.getClientId() + "\ntitle = " + message.getTitle() + "\ncontent = " + message.getContent());
    }

    /**
     * SDK收到推送消息的回调
     *
     * @param context Context
     * @param message GTNotificationMessage
     * **/
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
        Log.d(TAG, "onNotificationMessageArrived -> " + "appid = " + message.getAppid() + "\ntaskid = " + message.getTaskId() + "\nmessageid = " + message.getMessageId() + "\npkg = "
                + message.getPkgName() + "\ncid = " + message.getClientId() + "\ntitle = " + message.getTitle() + "\ncontent = " + message.getContent());
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> clientid = " + clientid);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
        int action = cmdMessage.getAction();
        // Each action number is paired with the message subclass it is cast to: 10009 set-tag,
        // 10010 bind-alias, 10011 unbind-alias and 10006 feedback. Any other action is only logged
        // by the line above.
        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10010) {
            handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
        } else if (action == 10011) {
            handleUnBindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        } else if (action == 10006) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
        this.context = context.getApplicationContext();
    }

    /**
     * 别名回调及处理
     *
     * @param bindAliasCmdMsg BindAliasCmdMessage
     * **/
    private void handleBindAliasResult(BindAliasCmdMessage bindAliasCmdMsg) {
        String sn = bindAliasCmdMsg.getSn();
        String code = bindAliasCmdMsg.getCode();

        // Bind-alias codes 30001 to 30008 each have their own resource, with 30004 and any
        // unlisted code both ending at bind_alias_unknown_exception; as with tags, the code string
        // must parse as an integer.
        int text = R.string.bind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.bind_alias_success;
                break;
            case 30001:
                text = R.string.bind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.bind_alias_error_param_error;
                break;
            case 30003:
                text = R.string.bind_alias_error_request_filter;
                break;
            case 30004:
                text = R.string.bind_alias_unknown_exception;
                break;
            case 30005:
                text = R.string.bind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.bind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.bind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.bind_alias_error_sn_invalid;
                break;
            default:
                break;
        }

        Log.d(TAG, "bindAlias result sn = " + sn + ", code = " + code + ", text = " + this.getResources().getString(text));
    }

    /**
     * 取消别名回调及处理
     *
     * @param unBindAliasCmdMessage UnBindAliasCmdMessage
     * **/
    private void handleUnBindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {

        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();

        // Uses the same code numbers as handleBindAliasResult but the unbind_alias resources, so
        // "30005" logs unbind_alias_error_cid_lost.
        int text = R.string.unbind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.unbind_alias_success;
                break;
            case 30001:
                text = R.string.unbind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.unbind_alias_error_param_error;
                break;
            case 30003:
                text = R.string.unbind_alias_error_request_filter;
                break;
            case 30004:
                text = R.string.unbind_alias_unknown_exception;
                break;
            case 30005:
                text = R.string.unbind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.unbind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.unbind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.unbind_alias_error_sn_invalid;
                break;
            default:
                break;
        }

        Log.d(TAG, "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + this.getResources().getString(text));
    }

    /**
     * 第三方回执回调及处理
     *
     * @param feedbackCmdMessage FeedbackCmdMessage
     * **/
    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMessage) {
        // Only logs the receipt result fields; nothing is stored or forwarded.
        String appid = feedbackCmdMessage.getAppid();
        String taskid = feedbackCmdMessage.getTaskId();
        String actionid = feedbackCmdMessage.getActionId();
        String result = feedbackCmdMessage.getResult();
        long timestamp = feedbackCmdMessage.getTimeStamp();
        String cid = feedbackCmdMessage.getClientId();

        Log.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result + "\ncid = " + cid
                + "\ntimestamp = " + timestamp);
    }
}
