/*
 * WebView that turns a WebFragment's paging on and off from its own touch and scroll events. A
 * press disables the fragment's paging, and any over-scroll turns it back on. Until setFragment is
 * called, both hooks only fall through to the WebView behaviour.
 */
package com.meltaria.plat_web_lib.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.meltaria.plat_web_lib.WebFragment;

public class CustomWebView extends WebView {
    CustomWebView self;

    /**
     * 处理与所在页面的滑动冲突
     */
    public CustomWebView(Context context) {
        super(context);
        // Only this constructor sets self; the other two leave it null.
        self = this;
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    WebFragment fragment;

    public void setFragment(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Over-scroll means the page has reached an edge, so paging is handed back to the
        // fragment.
        if (fragment != null) {
            fragment.setPagingEnabled(true);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    private String lastUrl;
    private Float downX;
    private Float downY;
    private Float upX;
    private Float upY;
    private String title;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The WebView still handles the event first, and its return value is ignored.
        super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press takes paging away from the fragment until the next over-scroll.
                if (fragment != null) {
                    fragment.setPagingEnabled(false);
                }

                break;
        }
        // 始终消费触摸事件
        return true;
    }
}
