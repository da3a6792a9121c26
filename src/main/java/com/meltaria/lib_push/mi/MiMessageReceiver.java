/*
 * Handles MiPush SDK callbacks as a PushMessageReceiver subclass. The notification-arrived,
 * notification-clicked and pass-through callbacks log the message and remember its topic or alias
 * in the instance fields. They also put the text content into a pooled android.os.Message. The two
 * command callbacks read the command name and its arguments. When the result code is 0 they update
 * the registration id, alias, account, topic or accept-time fields, and in every case they build a
 * localized outcome string. The fields are plain instance state, written by whichever callback
 * runs on this receiver object.
 */
package com.meltaria.lib_push.mi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.meltaria.basekit.utinity.PushClickHandler;
import com.meltaria.lib_push.R;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MiMessageReceiver extends PushMessageReceiver {
    /**
     * Registration id, taken from the first command argument after a successful "register" result
     * in either command callback.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    /**
     * Start and end of the accept-time window, taken from the first and second arguments of a
     * successful "accept-time" command.
     */
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.v("MiMessageReceiver", "onNotificationMessageArrived is called. " + message.toString());
        String content = message.getContent();

        // Topic wins over alias: the alias is recorded only when the topic is empty, so a message
        // that carries both updates just mTopic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }

        Message msg = Message.obtain();
        msg.obj = content;
    }

    /**
     * 点击通知栏消息的回调
     * @param context 上下文。
     * @param message 推送消息。
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.v("MiMessageReceiver", "onNotificationMessageClicked is called. " + message.toString());
        String content = message.getContent();

        // Same topic-over-alias rule as on arrival; a click also passes the "jump" value from the
        // message extras to PushClickHandler.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }

        Message msg = Message.obtain();
        // Content is attached only when the SDK reports that the message was shown in the
        // notification bar.
        if (message.isNotified()) {
            msg.obj = content;
        }

        // 将推送消息中的jump交给PushClickHandler处理
        PushClickHandler.getInstance().handlePushMessage(context, message.getExtra().get("jump"));
    }

    /**
     * 接收服务器透传推送消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        String content = message.getContent();
        Log.v("MiMessageReceiver", "onReceivePassThroughMessage is called. " + content);

        // Pass-through messages follow the same rule: the alias is kept only when the topic is
        // empty.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }

        Message msg = Message.obtain();
        msg.obj = content;
    }

    /**
     * 注册/别名/账号/订阅/接收时间等命令执行结果的回调
     * @param context 上下文。
     * @param commandResult 命令结果。<br>
     *                      可以检查commandResult中的错误码，确认是否执行成功。
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage commandResult) {
        Log.v("MiMessageReceiver", "onCommandResult is called. " + commandResult.toString());
        String command = commandResult.getCommand();
        List<String> arguments = commandResult.getCommandArguments();
        // Arguments may be null or shorter than needed, and each missing position becomes null.
        // For example, arguments ["a"] give cmdArg1 "a" and cmdArg2 null. A successful "register"
        // result with an empty list stores a null mRegId.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log;
        if ("register".equals(command)) {
            // A result code of 0 means success; any other code takes the failure branch.
            if (commandResult.getResultCode() == 0) {
                mRegId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (commandResult.getResultCode() == 0) {
                mAlias = cmdArg1;
                // The placeholder in the success string is filled with the alias just stored,
                // which is the first command argument.
                log = context.getString(R.string.set_alias_success, mAlias);
            } else {
                // Failure strings are filled with the SDK's reason text instead of a command
                // argument.
                log = context.getString(R.string.set_alias_fail, commandResult.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (commandResult.getResultCode() == 0) {
                mAlias = cmdArg1;
                log = context.getString(R.string.unset_alias_success, mAlias);
            } else {
                log = context.getString(R.string.unset_alias_fail, commandResult.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (commandResult.getResultCode() == 0) {
                mAccount = cmdArg1;
                log = context.getString(R.string.set_account_success, mAccount);
            } else {
                log = context.getString(R.string.set_account_fail, commandResult.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (commandResult.getResultCode() == 0) {
                mAccount = cmdArg1;
                log = context.getString(R.string.unset_account_success, mAccount);
            } else {
                log = context.getString(R.string.unset_account_fail, commandResult.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (commandResult.getResultCode() == 0) {
                mTopic = cmdArg1;
                log = context.getString(R.string.subscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.subscribe_topic_fail, commandResult.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (commandResult.getResultCode() == 0) {
                mTopic = cmdArg1;
                log = context.getString(R.string.unsubscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.unsubscribe_topic_fail, commandResult.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (commandResult.getResultCode() == 0) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                // Both window bounds go into the success string, start first and end second.
                log = context.getString(R.string.set_accept_time_success, mStartTime, mEndTime);
            } else {
                log = context.getString(R.string.set_accept_time_fail, commandResult.getReason());
            }
        } else {
            // Any command not matched above produces the raw reason text as its outcome, with no
            // resource lookup.
            log = commandResult.getReason();
        }
        Message msg = Message.obtain();
        msg.obj = log;
    }

    /**
     * 接收register结果
     * @param context 上下文。
     * @param commandResult 命令结果。
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage commandResult) {
        Log.v("MiMessageReceiver", "onReceiveRegisterResult is called. " + commandResult.toString());
        String command = commandResult.getCommand();
        List<String> arguments = commandResult.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log;
        // Only "register" is matched here; any other command name falls back to the reason text,
        // as in onCommandResult.
        if ("register".equals(command)) {
            if (commandResult.getResultCode() == 0) {
                mRegId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else {
            log = commandResult.getReason();
        }
        Message msg = Message.obtain();
        msg.obj = log;
    }

    @SuppressLint("SimpleDateFormat")
    private static String getCurrentTime() {
        // Formats month-day and 12-hour clock time with the default locale and time zone. For
        // example, 3 March at 14:05:09 gives "03-03 02:05:09". The pattern has no year or AM/PM
        // field.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd hh:mm:ss");
        return sdf.format(new Date());
    }
}
