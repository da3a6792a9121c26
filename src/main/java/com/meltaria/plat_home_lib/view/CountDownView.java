/*
 * Shows an hours, minutes and seconds countdown in an inflated layout, ticked by a CountDownTicker
 * that calls back into updateTime and resetTime. setData turns an end time into a remaining
 * duration and starts the timer. The end is also kept as an elapsedRealtime deadline, so the
 * countdown can restart when the view is attached again after detaching cancelled it. The
 * package-visible countDownTimer and hourTextView are shared with the ticker, which reads them to
 * decide whether to draw.
 */
package com.meltaria.plat_home_lib.view;

import android.content.Context;
import android.text.TextUtils;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meltaria.basekit.utinity.c.NumberUtil;
import com.meltaria.basekit.utinity.time.ServerTimeSync;
import com.meltaria.basekit.utinity.timer.CountDownTimer;
import com.meltaria.plat_home_lib.R;

/**
 * 自定义倒计时
 *
 */
public class CountDownView extends LinearLayout {

    private Context mContext;
    /**
     * Null whenever no timer is running; the ticker ignores its callbacks while this is null.
     */
    CountDownTimer countDownTimer;
    /**
     * Deadline on the elapsedRealtime clock, which keeps counting through sleep and does not move
     * when the wall clock is changed.
     */
    private long mEndElapsed;
    /**
     * Set once any countdown has started, so onAttachedToWindow can tell a stopped countdown from
     * one that was never set.
     */
    private boolean mHasCountdown;
    private AppCompatTextView remindTextView;
    AppCompatTextView hourTextView;
    private AppCompatTextView minuteTextView;
    private AppCompatTextView secondTextView;

    public CountDownView(Context context) {
        this(context, null);
        mContext = context;
    }


    /**
     * 开始倒计时
     *
     * @param milliseconds 结束时间(毫秒)
     */
    public void setData(Context context, String remindText, long milliseconds) {
        mContext = context;
        if (!TextUtils.isEmpty(remindText)) {
            remindTextView.setText(remindText);
        }
        // The server's current time is multiplied by 1000 before it is subtracted; an end 90,000
        // ms past that product gives a 90 s countdown.
        long countDowntime = milliseconds - ServerTimeSync.getInstance().getCurrentTime() * 1000L;
        setCountdownData(countDowntime);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }


    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initViews();
    }


    private void setCountdownData(long milliseconds) {
        // Any earlier timer is cancelled first, so two tickers never update the same text views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mEndElapsed = SystemClock.elapsedRealtime() + milliseconds;
        mHasCountdown = true;
        countDownTimer = new CountDownTicker(this, milliseconds, 10);
        countDownTimer.start();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_count_down, this);
        remindTextView = view.findViewById(R.id.countdown_view_tv_remind);
        hourTextView = view.findViewById(R.id.countdown_view_tv_hour);
        minuteTextView = view.findViewById(R.id.countdown_view_tv_minute);
        secondTextView = view.findViewById(R.id.countdown_view_tv_second);
    }


    /**
     * 更新数据
     *
     * @param milliseconds 剩余时间(毫秒)
     */
    final void updateTime(long milliseconds) {
        // Hours are not wrapped at 24. Example: 3,725,000 ms gives 1 h, 2 min and 5 s, each passed
        // to padTwoDigits.
        int hour = (int) (milliseconds / (1000 * 60 * 60));
        int minute = (int) (milliseconds % (1000 * 60 * 60) / (1000 * 60));
        int second = (int) (milliseconds % (1000 * 60) / 1000);

        long millis = milliseconds % 1000;

        if (hourTextView != null) {
            hourTextView.setText(NumberUtil.padTwoDigits(hour));
            minuteTextView.setText(NumberUtil.padTwoDigits(minute));
            secondTextView.setText(NumberUtil.padTwoDigits(second));
        }
    }

    /**
     * 重置数据
     */
    final void resetTime() {
        if (hourTextView != null) {
            hourTextView.setText(NumberUtil.padTwoDigits(0));
            minuteTextView.setText(NumberUtil.padTwoDigits(0));
            secondTextView.setText(NumberUtil.padTwoDigits(0));
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only a countdown that detaching stopped; if the deadline passed in the
        // meantime, zeros are shown instead.
        if (countDownTimer == null && mHasCountdown) {
            long remaining = mEndElapsed - SystemClock.elapsedRealtime();
            if (remaining > 0) {
                setCountdownData(remaining);
            } else {
                resetTime();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the timer on detach keeps ticks from running while the view is off screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
