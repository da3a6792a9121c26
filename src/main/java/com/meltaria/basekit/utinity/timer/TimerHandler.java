/*
 * Drives the tick loop for CountDownTimer. Each MSG_TICK either calls onFinish once finishTime has
 * passed, or calls onTick and reposts itself. It reads the timer's fields under the timer's own
 * lock, the same monitor that its synchronized cancel, pause and resume hold.
 */
package com.meltaria.basekit.utinity.timer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class TimerHandler extends Handler{
    /**
     * 外部类
     */
    final CountDownTimer timer;

    TimerHandler(CountDownTimer timer){
        super();
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (timer){
            if (timer.cancelled || timer.paused)
                return;
            // 现在距结束多长时间
            final long millisLeft = timer.finishTime - SystemClock.elapsedRealtime();
            if (millisLeft <= 0){
                timer.onFinish();
            }else {
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);
                // 计算距下一次滴答的延迟时间
                long delay = lastTickStart + timer.interval - SystemClock.elapsedRealtime();
                // onTick 耗时超过一个间隔时，跳到下一个间隔
                while (delay < 0) delay += timer.interval;
                // 剩余时间不足一个间隔时，在结束时刻触发
                if (millisLeft < timer.interval)
                    delay = Math.max(0, timer.finishTime - SystemClock.elapsedRealtime());
                // For example, with interval 1000 and an onTick that takes 2300 ms, delay starts
                // at -1300 and is raised to 700, which puts the next tick back on the interval
                // grid.
                sendMessageDelayed(obtainMessage(CountDownTimer.MSG_TICK), delay);
            }
        }
    }
}
