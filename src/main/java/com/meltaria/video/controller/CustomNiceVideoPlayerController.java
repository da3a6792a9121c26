/*
 * Lays a centre-cropped cover image over the player. The cover is hidden only while the play state
 * is STATE_PLAYING and is shown again for every other state. Callers load the picture into the
 * view that imageView returns.
 */
package com.meltaria.video.controller;

import android.content.Context;
import android.widget.ImageView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * 列表视频控制器：播放前显示封面图，播放中隐藏封面
 */
public class CustomNiceVideoPlayerController extends NiceVideoPlayerController {

    private final ImageView cover;

    public CustomNiceVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A full-size child, so the cover fills the whole area of the controller.
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 封面图 */
    public ImageView imageView() {
        return cover;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        cover.setVisibility(playState == NiceVideoPlayer.STATE_PLAYING ? GONE : VISIBLE);
    }
}
