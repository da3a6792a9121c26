/*
 * Spaces the items of a StaggeredGridLayoutManager. Full-span rows get no offsets. Cells in spans
 * 0 and 1 get the whole spacing on their outer side and above, and half of it on the inner side.
 */
package com.meltaria.plat_search_lib.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SearchSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int offset;
    private Context context;

    public SearchSpaceItemDecoration(Context context, int space) {
        this.space = space;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        // 处理占满一行标题
        if (((StaggeredGridLayoutManager.LayoutParams)
                view.getLayoutParams()).isFullSpan()) {
            outRect.left = 0;
            outRect.bottom = 0;
            outRect.right = 0;
            outRect.top = 0;
        } else {
            // Example: space 10 at density 3 gives an offset of 30. The left cell gets left 30 and
            // right 15, and the right cell gets left 15 and right 30, so the 30 px gap between
            // columns matches the outer edges.
            offset = dpToPx(context, space);
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams)
                    view.getLayoutParams()).getSpanIndex();
            if (spanIndex == 0) { //表示是左边的view
                outRect.right = offset / 2;
                outRect.left = offset;
            } else if (spanIndex == 1) {//表示是右边的view
                outRect.right = offset;
                outRect.left = offset / 2;
            } else {
                //去掉右边的间距
                outRect.right = 0;
            }
            //设置上间距
            outRect.top = offset;
        }
    }

    public int dpToPx(Context mContext, double dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 7 dp at density
        // 1.5 gives 10.5 + 0.5 = 11.
        return (int) ((dp * scale) + 0.5);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
