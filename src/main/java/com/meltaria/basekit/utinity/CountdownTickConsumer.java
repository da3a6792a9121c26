/*
 * Per-tick callback for CountdownTimer.startCountdown that turns each emitted index into a
 * remaining count for the listener.
 */
package com.meltaria.basekit.utinity;

import io.reactivex.functions.Consumer;

/**
 * 倒计时心跳
 */
class CountdownTickConsumer implements Consumer<Long> {
    final CountdownTimer owner;
    final CountdownTimer.CountdownListener listener;
    final long totalMillis;
    
    CountdownTickConsumer(CountdownTimer owner, CountdownTimer.CountdownListener listener, long totalMillis) {
        this.owner = owner;
        this.listener = listener;
        this.totalMillis = totalMillis;
    }
    
    @Override
    public void accept(Long aLong) throws Exception {
        if(listener != null){
            // intervalRange emits 0, 1, 2, and so on, so with totalMillis 3 the listener sees
            // onTick(3), onTick(2), onTick(1) and never a remaining count of 0.
            listener.onTick(totalMillis - aLong);
        }
    }
}
