/*
 * Picks a video player in a RecyclerView to start once scrolling stops. The owner passes the item
 * count through updateScrollPosition and forwards scroll state changes. When the list turns idle,
 * checkAutoPlay finds the first laid-out item whose player (looked up by the stored view id) is
 * fully visible. It removes any pending AutoPlayTask and posts a new one 400 ms later. When the
 * task runs, it starts the player only if the player's vertical center lies between the
 * constructor's screen bounds.
 */
package com.meltaria.plat_details_lib.autoplay;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * 视频自动播放控制器
 */
public class AutoPlayController {

    /**
     * 视频上边界
     */
    private int screenTop;

    /**
     * 视频下边界
     */
    private int screenBottom;

    private int firstVisibleItem = 0;

    private int startOffset = 0;

    private int itemCount = 0;

    /**
     * Handler() binds to the Looper of the thread that builds the controller, so the delayed tasks
     * run on that thread.
     */
    private Handler handler = new Handler();

    private int playerViewId;

    /**
     * 自动播放的任务
     */
    private AutoPlayTask autoPlayTask;

    private class AutoPlayTask implements Runnable {

        NiceVideoPlayer player;

        public AutoPlayTask(NiceVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            if (player != null) {
                int[] location = new int[2];
                player.getLocationOnScreen(location);
                // The center on screen is the top y plus half the height. With bounds 100 and 900,
                // a player at y 300 with height 200 has its center at 400 and starts. At y 850 the
                // center is 950, so nothing happens.
                boolean isLocation = location[1] + player.getHeight() / 2 < screenTop || location[1] + player.getHeight() / 2 > screenBottom;
                if (isLocation) {
                    //该视频不能播放
                } else {
                    //该视频可以播放
                    startPlayer(player, player.getContext());
                }
            }
        }
    }

    /**
     * top and bottom are y values in screen coordinates, compared with the player's center when a
     * task runs.
     */
    public AutoPlayController(int playerViewId, int top, int bottom) {
        this.playerViewId = playerViewId;
        this.screenTop = top;
        this.screenBottom = bottom;
    }

    /**
     * items集合变化后同步AutoPlayController的变量
     */
    public void updateScrollPosition(RecyclerView rv, int firstVisibleItem, int startOffset, int itemCount) {
        // The item count is always taken; the rest only when the first visible item changes.
        this.itemCount = itemCount;
        if (this.firstVisibleItem == firstVisibleItem) {
            return;
        }

        this.firstVisibleItem = firstVisibleItem;
        this.startOffset = startOffset;
    }

    public void onScrollStateChanged(RecyclerView rv, int newState) {
        // Only the idle state triggers a scan, so no task is scheduled while a drag or fling is in
        // progress.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动停止
            checkAutoPlay(rv);
        }
    }

    /**
     * 检查自动播放项
     */
    private void checkAutoPlay(RecyclerView rv) {
        if (rv == null)
            return;
        boolean hasAutoPlayVideo = false;//是否找到可自动播放的视频
        NiceVideoPlayer willPlayVideo = null;//将要自动播放的视频

        //获取RecyclerView布局管理器
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // itemCount bounds the scan, and with 0 nothing is scheduled. Positions that are not laid
        // out return null and are skipped, so the first fully shown player in adapter order wins.
        for (int i = 0; i < itemCount; i++) {
            if (lm.findViewByPosition(i) == null) {
                continue;
            }
            if (lm.findViewByPosition(i).findViewById(playerViewId) == null) {
                continue;
            }
            //获取组件NiceVideoPlayer
            NiceVideoPlayer player = lm.findViewByPosition(i).findViewById(playerViewId);
            Rect rect = new Rect();
            player.getLocalVisibleRect(rect);//获得可见区域坐标
            int videoHeight = player.getHeight();
            // getLocalVisibleRect uses the view's own coordinates, so full visibility means top 0
            // and bottom equal to the height. A 300 px player clipped by 40 px at the top fails
            // this check.
            if (rect.top == 0 && rect.bottom == videoHeight) {
                // 如果当前视频高度100%显示，则作为自动播放的视频
                willPlayVideo = player;
                hasAutoPlayVideo = true;
                break;
            }
        }

        //如果找到可自动播放的视频
        if (willPlayVideo != null && hasAutoPlayVideo) {
            if (autoPlayTask != null) {//如果已经有待播放的任务，先取消该任务，再开启新的
                NiceVideoPlayer currPlayer = autoPlayTask.player;
                // 停止上一个要播放的Video
                handler.removeCallbacks(autoPlayTask);
                autoPlayTask = null;

                if (currPlayer == willPlayVideo)
                    return;
            }

            //重新赋值任务，并且开启延时400毫秒
            autoPlayTask = new AutoPlayTask(willPlayVideo);
            // Position is checked again when the task runs, since the list may move during the
            // wait.
            handler.postDelayed(autoPlayTask, 400);
        }
    }

    private void startPlayer(NiceVideoPlayer player, Context context) {
        player.start();
    }

    private void stopPlayer(NiceVideoPlayer player, Context context) {

    }
}
