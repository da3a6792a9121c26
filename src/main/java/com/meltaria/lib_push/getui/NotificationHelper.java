/*
 * Builds and posts a notification from a parsed PushMsgBean. showNotification checks for the bean
 * and its message object. postNotification then fills in blank title and content, wraps the whole
 * bean in a broadcast PendingIntent for PushNotifyClickReceiver, and makes sure the notification
 * channel exists on Android 8 and later. It then either posts at once or lets Glide fetch the big
 * image and post through NotificationTarget.
 */
package com.meltaria.lib_push.getui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.meltaria.basekit.entity.base.PushMsgBean;
import com.meltaria.lib_push.R;

/**
 * description: 推送通知显示工具类
 */

public class NotificationHelper {

    public static void showNotification(Context context, PushMsgBean extras) {
        if (extras == null) {
            return;
        }
        PushMsgBean.MessageInfo message = extras.getMessage();
        if (message == null) {
            return;
        }
        // Every push uses notification id 110; the timestamp tag given when posting keeps later
        // pushes from replacing earlier ones.
        postNotification(context, message.getTitle(), message.getContent(), 110, message.getBigImage(), extras);
    }

    private static void postNotification(Context context, String title, String content, int nid, String imgUrl, PushMsgBean extras) {

        // Null or empty strings become a single space, so the builder always receives non-empty
        // text.
        title = TextUtils.isEmpty(title) ? " " : title;
        content = TextUtils.isEmpty(content) ? " " : content;

        Intent intent = new Intent(context, PushNotifyClickReceiver.class);
        Bundle bundle = new Bundle();
        // The key "pushMessage" must match the one PushNotifyClickReceiver reads; the bean travels
        // as a Serializable extra.
        bundle.putSerializable("pushMessage", extras);
        intent.putExtras(bundle);
        // Each notification gets a request code of its own, so FLAG_UPDATE_CURRENT does not hand
        // the latest pushMessage to the earlier ones.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "Channel1";
            String CHANNEL_ONE_NAME = "Channel1";

            // Creating a channel whose id already exists does not add a second channel, so this
            // runs on every push without piling up channels.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME,  NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) context.getSystemService
                    (Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }

        // The channel id here matches the one created above; before Android 8 it is ignored, and
        // the priority and default sound set below take effect instead.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Channel1");
        builder.setContentTitle((CharSequence) title)
                .setContentText((CharSequence) content)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.push_icon_notify_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.push_icon_notify_large))
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 区分是否带图
        if (!TextUtils.isEmpty(imgUrl)) {
            // Loading is asynchronous and this method returns before the notification exists;
            // NotificationTarget posts it, with or without the picture, once Glide finishes.
            Glide.with(context).asBitmap().load(imgUrl).into(new NotificationTarget(notificationManager, nid, builder));
        } else {
            notificationManager.notify("" + System.currentTimeMillis(), nid, builder.build());
        }
    }
}
