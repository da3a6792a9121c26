/*
 * Runs listener callbacks on the Android main thread, either once after a delay or once per second
 * during a countdown. The active subscription is kept in the shared disposable field so that
 * cancel() can stop it.
 */
package com.meltaria.basekit.utinity;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时帮助类
 */
public class CountdownTimer {

    /**
     * CountdownTickObserver also writes this field in onSubscribe, so it holds only the latest
     * subscription.
     */
    Disposable disposable;

    //延迟某段时间后执行
    public void runAfterDelay(long delayMillis, CountdownListener countdownListener) {
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountdownTickObserver(CountdownTimer.this, countdownListener));
    }

    //默认每秒进行计时
    public void startCountdown(long totalMillis, CountdownListener countdownListener) {
        // Stops any countdown still running, so that two streams never drive the listener at once.
        cancel();
        // Emits totalMillis values starting at 0, with no initial delay and a one-second period,
        // and each value is turned into an onTick call. After the last value, onFinish fires.
        disposable = Flowable.intervalRange(0, totalMillis, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new CountdownTickConsumer(CountdownTimer.this, countdownListener, totalMillis))
                .doOnComplete(new CountdownFinishAction(CountdownTimer.this, countdownListener, totalMillis))
                .subscribe();
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface CountdownListener {
        void onTick(long millis);

        void onFinish(long millis);
    }


}
