/*
 * Completion callback for the countdown built in CountdownTimer.startCountdown: when the interval
 * stream completes, it passes the original totalMillis to the listener's onFinish and does nothing
 * if there is no listener.
 */
package com.meltaria.basekit.utinity;

import io.reactivex.functions.Action;

/**
 * 倒计时结束事件执行
 */
class CountdownFinishAction implements Action {
    
    final CountdownTimer owner;
    final CountdownTimer.CountdownListener listener;
    final long totalMillis;
    
    CountdownFinishAction(CountdownTimer owner, CountdownTimer.CountdownListener listener, long totalMillis) {
        this.owner = owner;
        this.listener = listener;
        this.totalMillis = totalMillis;
    }
    
    @Override
    public void run() throws Exception {
        if(listener != null){
            listener.onFinish(totalMillis);
        }
    }
}
