/*
 * Drives a CountDownView, writing the remaining time on each tick and zeros on finish. Both
 * callbacks act only while the view still holds a timer in countDownTimer, so once the view
 * cancels and clears it, late callbacks do nothing.
 */
package com.meltaria.plat_home_lib.view;

import com.meltaria.basekit.utinity.timer.CountDownTimer;

class CountDownTicker extends CountDownTimer {
    final CountDownView countDownView;

    CountDownTicker(CountDownView countDownView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.countDownView = countDownView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (countDownView.getContext() == null || countDownView.hourTextView == null) {
            countDownView.countDownTimer = null;
        } else if (countDownView.countDownTimer != null) {
            countDownView.updateTime(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (countDownView.countDownTimer != null) {
            countDownView.resetTime();
        }
    }
}
