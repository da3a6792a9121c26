/*
 * Makes RecyclerView smooth scrolls end with the target item centred in the list instead of just
 * brought into view. smoothScrollToPosition builds a new CenterSmoothScroller for each request.
 * That scroller takes its speed from the shared static MILLISECONDS_PER_INCH and works out the
 * offset that centres the item.
 */
package com.meltaria.plat_home_lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    /**
     * Static, so one value is shared by every instance and every scroller; larger values make
     * scrolling slower.
     */
    public static float MILLISECONDS_PER_INCH = 100f;


    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Writes the shared static, so the new speed applies to all instances; returns this for
     * chaining.
     */
    public CenterLayoutManager setMillisecondsPerInch(float milliseconds) {
        MILLISECONDS_PER_INCH = milliseconds;
        return this;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        /*一个像素点需要滑动多久*/
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // At 100 ms per inch on a 480 dpi screen this gives about 0.21 ms per pixel, so a 1000
            // px scroll takes roughly 208 ms.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
        }


        public CenterSmoothScroller(Context context) {
            super(context);
        }

        /*返回使view的中心与容器的中心对齐所需的滑动距离*/
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // snapPreference plays no part. Example: box 0..1080 and view 900..1100 give 540 -
            // 1000 = -460, moving the view back 460 px so it is centred.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
        }

    }


}
