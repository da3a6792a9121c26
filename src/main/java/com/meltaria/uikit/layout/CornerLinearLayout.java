/*
 * Rounds the corners with an outline provider that returns a rounded rectangle the size of the
 * view, plus outline clipping, so children are cut off at the corners. The radius is read once
 * from the layout attribute. Without the attribute the radius is 0 and the corners stay square.
 */
package com.meltaria.uikit.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.meltaria.uikit.R;

/**
 * LinearLayout clipped to rounded corners (attr cornerLinearRadius).
 */
public class CornerLinearLayout extends LinearLayout {
    private final float radius;

    public CornerLinearLayout(Context context) {
        this(context, null);
    }

    public CornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CornerLinearLayout);
        radius = array.getDimension(R.styleable.CornerLinearLayout_cornerLinearRadius, 0);
        array.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's width and height at the moment the outline is built, with the
                // same radius on all four corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
