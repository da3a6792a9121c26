/*
 * Glide target that finishes a notification whose builder was prepared by NotificationHelper. When
 * the bitmap arrives, it adds a big-picture style and posts. When loading fails, it posts the same
 * builder without the picture, so the push is shown either way.
 */
package com.meltaria.lib_push.getui;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * description: 显示带图通知Target
 */

final class NotificationTarget extends SimpleTarget<Bitmap> {

    final NotificationCompat.Builder builder;
    final int notificationId;
    final NotificationManager notificationManager;

    NotificationTarget(NotificationManager notificationManager, int notificationId, NotificationCompat.Builder builder) {
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
        this.builder = builder;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // The tag is the current time, so each tag/id pair is new and earlier notifications stay.
        notificationManager.notify("" + System.currentTimeMillis(), notificationId, builder.build());
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // setStyle changes the shared builder before build is called, so the picture becomes part
        // of the posted notification.
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource));
        notificationManager.notify("" + System.currentTimeMillis(), notificationId, builder.build());
    }
}
