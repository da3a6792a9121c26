/*
 * Observer for the one-shot delay in CountdownTimer.runAfterDelay: it hands its Disposable to the
 * owning timer, forwards the emitted value to onFinish, and disposes through the owner on error or
 * completion.
 */
package com.meltaria.basekit.utinity;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 倒计时订阅者
 */
class CountdownTickObserver implements Observer<Long> {
    
    final CountdownTimer owner;
    final CountdownTimer.CountdownListener listener;
    
    CountdownTickObserver(CountdownTimer owner, CountdownTimer.CountdownListener listener) {
        this.owner = owner;
        this.listener = listener;
    }
    
    
    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Replaces whatever disposable the owner held, so a later cancel() stops only this
        // subscription.
        owner.disposable = d;
    }
    
    @Override
    public void onNext(@NonNull Long aLong) {
        if(listener != null){
            // Observable.timer emits the single value 0, so the listener gets onFinish(0), and
            // onTick is never called on this path.
            listener.onFinish(aLong);
        }
    }
    
    @Override
    public void onError(@NonNull Throwable e) {
        owner.cancel();
    }
    
    @Override
    public void onComplete() {
        owner.cancel();
    }
}
