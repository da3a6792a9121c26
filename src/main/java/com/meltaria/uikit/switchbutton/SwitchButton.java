/*
 * Draws a two-state switch by hand instead of using a button drawable. onMeasure asks for 48 by 28
 * dp, and resolveSize lets a parent's exact or at-most size override that. onDraw paints a
 * pill-shaped track in the on or off colour, then a thumb circle at the end that matches
 * isChecked. Toggling and listener calls come from CompoundButton's click handling, which the
 * constructor turns on.
 */
package com.meltaria.uikit.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.meltaria.uikit.R;

/**
 * iOS-style switch: a rounded track with a round thumb at its left (off) or right (on) end. A tap
 * toggles it and tells the OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {
    /**
     * One Paint is reused for every draw, with its colour reset before each shape, so onDraw does
     * not allocate.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taps reach CompoundButton's click handling, which toggles the checked state.
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Worked example for a view 48 px wide and 28 px tall: inset 2, radius 12, thumb centre at
        // x 14 when off and 34 when on, leaving a 2 px gap to each edge.
        float inset = getHeight() / 14f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(ContextCompat.getColor(getContext(),
                isChecked() ? R.color.uikit_switch_on : R.color.uikit_switch_off));
        // A corner radius of half the height turns both ends of the track into semicircles.
        canvas.drawRoundRect(track, getHeight() / 2f, getHeight() / 2f, paint);
        float radius = getHeight() / 2f - inset;
        float cx = isChecked() ? getWidth() - inset - radius : inset + radius;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.uikit_switch_thumb));
        canvas.drawCircle(cx, getHeight() / 2f, radius, paint);
    }
}
