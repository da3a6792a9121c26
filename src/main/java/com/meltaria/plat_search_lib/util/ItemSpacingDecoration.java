/*
 * Sets item spacing for a two-column staggered grid, from a dp value turned into pixels with the
 * screen density. Items for which the layout params' v() is true get no offsets. The item in span
 * 0 gets the full gap on its left and half on its right, and span 1 gets the opposite, so the two
 * halves meet to make one full gap between columns. Every spaced item also gets the full gap on
 * top.
 */
package com.meltaria.plat_search_lib.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 商品Grid-item间距
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacingDp;
    private int spacingPx;
    private Context context;


    public ItemSpacingDecoration(Context context, int spacingDp) {
        this.spacingDp = spacingDp;
        this.context = context;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getChildViewHolder(view);

        //Grid布局
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        // When v() returns true, every offset is set to zero and the method returns before any
        // spacing is computed.
        if (layoutParams.v()){
            outRect.left = 0;
            outRect.bottom = 0;
            outRect.right = 0;
            outRect.top = 0;
            return;
        }

        // Worked out again on each call, so a change in density is picked up. Example: 10dp at
        // density 2.0 gives 20px.
        spacingPx = dpToPx(context, spacingDp);
        int spanIndex = layoutParams.u();

        // Continuing 20px: span 0 gets left 20 and right 10, and span 1 gets left 10 and right 20,
        // so the gap between columns is 10 + 10 = 20.
        if(spanIndex == 0){//第一位
            outRect.left = spacingPx;
            outRect.right = spacingPx / 2;
        }else if(spanIndex == 1){//第二位
            outRect.left = spacingPx / 2;
            outRect.right = spacingPx;
        }else {//其他任何位
            // For any other span only the right offset is set; left keeps whatever value outRect
            // already had.
            outRect.right = 0;
        }
        outRect.top = spacingPx;
    }

    /**
     * Convert Dp to Pixel
     */
    public int dpToPx(Context context, double dp){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. Example:
        // 7dp at density 1.5 is 10.5, plus 0.5 gives 11.
        return (int) (dp * scale + 0.5);
    }

    @Override
    public void a(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.a(c, parent, state);
    }
}
