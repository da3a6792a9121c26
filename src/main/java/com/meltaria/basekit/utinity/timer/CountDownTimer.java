package com.meltaria.basekit.utinity.timer;

import android.os.Handler;
import android.os.SystemClock;

/**
 * 可暂停的倒计时器
 *
 * <pre>
 *  new CountDownTimer(30000, 1000){
 *
 *      public void onTick(long millisUntilFinished){
 *          // 每个间隔回调一次
 *      }
 *      public void onFinish(){
 *          // 倒计时结束
 *      }
 *  }.start();
 *</pre>
 */
public abstract class CountDownTimer {

    /**
     * 标志对象回调掉滴答
     */
    static final int MSG_TICK = 1;

    /**
     * 倒计时总时长(毫秒)，间隔大于1秒时额外加15毫秒
     */
    private final long initialDelay;
    // 滴答间隔时间(毫秒)
    final long interval;
    // 倒计时结束的时刻(elapsedRealtime)
    long finishTime;
    // 是定时器被取消 此值默认未取消
    boolean cancelled = false;
    // 判断状态是不是处于暂停 此值默认为不需要暂停
    boolean paused = false;

    /**
     * Time left when pause ran. resume restarts from this value.
     */
    private long remainingTime;

    private Handler handler;

    /**
     * @param delay    倒计时总时长(毫秒)
     * @param interval 滴答间隔(毫秒)
     */
    public CountDownTimer(long delay, long interval){
        // When the interval is above 1000 ms, 15 ms is added to the total. For example, 30000 with
        // interval 2000 starts from 30015.
        initialDelay = (interval > 1000 ? delay + 15 : delay);
        this.interval = interval;
        // 处理滴答消息的Handler
        this.handler = new TimerHandler(this);
    }

    /**
     * 取消计时器
     */
    public final synchronized void cancel(){
        // A tick already taken off the queue checks this flag and stops. removeMessages drops the
        // ticks still queued.
        cancelled = true;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * 开启计时器 还是启动方法的雏形
     *
     * @param millisLength 总时间
     * @return 当前类用于调用链
     */
    private synchronized CountDownTimer startTimer(long millisLength){
        // Cleared so that start() after cancel() runs again.
        cancelled = false;
        paused = false;
        // 如果参数错误 直接结束该方法 启动onFinish方法
        if (millisLength <= 0){
            // A zero or negative length finishes at once, on the caller's thread, with no onTick.
            onFinish();
            return this;
        }
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. The first
        // tick is posted with no delay.
        finishTime = SystemClock.elapsedRealtime() + millisLength;
        // 发送滴答消息
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    /**
     * 当前计时器如果现在处于暂停状态 恢复计时器
     */
    public final synchronized void resume(){
        if (!cancelled){
            if (paused){
                paused = false;
                // A remainingTime of zero or less goes straight to onFinish.
                startTimer(remainingTime);
            }
        }
    }

    /**
     * 启动计时器 实际的使用方法
     */
    public final synchronized void start(){
        startTimer(this.initialDelay);
    }

    /**
     * 计时器暂停
     */
    public final synchronized void pause() {
        // 如果处于取消状态或已结束 直接结束该方法
        if (cancelled || finishTime <= SystemClock.elapsedRealtime()) return;
        // 如果不是则处于暂停状态
        paused = true;
        // 剩余时间差
        remainingTime = finishTime - SystemClock.elapsedRealtime();
        // 移除待处理的滴答消息
        handler.removeMessages(MSG_TICK);
    }

    /**
     * 每个间隔回调一次
     *
     * @param millisUntilFinished
     * 	 距结束的剩余毫秒数
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 回调定时器完成时调用
     */
    public abstract void onFinish();
}
