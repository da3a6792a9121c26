/*
 * A SimpleDraweeView subclass whose constructors and layout and draw overrides only forward to the
 * superclass, so it behaves exactly like SimpleDraweeView while giving a place to add custom
 * layout or drawing.
 */
package com.meltaria.basekit.imageloader.fresco;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 继承SimpleDraweeView，保留onLayout和onDraw的重写入口
 */
public class SuperDraweeView extends SimpleDraweeView {
    public SuperDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public SuperDraweeView(Context context) {
        super(context);
    }

    public SuperDraweeView(Context context, AttributeSet attrs) {
        // The two-argument form passes defStyle 0 explicitly, the same as calling the
        // three-argument constructor with 0.
        super(context, attrs, 0);
    }

    public SuperDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
