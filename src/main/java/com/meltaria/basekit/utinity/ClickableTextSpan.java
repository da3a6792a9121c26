/*
 * Clickable text span that draws its text in a fixed colour with no underline or shadow, and
 * passes taps on to an optional listener.
 */
package com.meltaria.basekit.utinity;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ClickableTextSpan extends ClickableSpan {
    private Context context;
    private int linkColor;

    public void setClickListener(OnSpanClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private OnSpanClickListener clickListener;

    public ClickableTextSpan(Context context, int color) {
        this.context = context;
        linkColor = color;
    }

    /**
     * Taps from a view other than a TextView, or taps made while no listener is set, are ignored.
     */
    @Override
    public void onClick(View widget) {
        //只响应TextView上的点击
        if (widget instanceof TextView && clickListener != null){
            clickListener.onClick();
        }

    }

    /**
     * super runs first, so the colour and underline it applies are then overridden below.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // 重写该方法,把链接文字包含下划线去掉,字体颜色按自己需求设置
        super.updateDrawState(ds);

        //自定义字体颜色
        ds.setColor(linkColor);
        //去掉下划线
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }

    public interface OnSpanClickListener {
        void onClick();
    }
}
