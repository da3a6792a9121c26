/*
 * Adds top spacing to the first item only, and only when built with MODE_TOP; with any other mode
 * the offsets are left unchanged.
 */
package com.meltaria.plat_details_lib.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meltaria.basekit.statusbar.StatusBarUtil;
import com.meltaria.basekit.utinity.display.DensityUtil;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private Context context;
    /**
     * With -1 as the default, an instance made by the two-argument constructor never matches
     * MODE_TOP.
     */
    private int mode = -1;
    public static final int MODE_TOP = 0;   // 顶部显示悬停不遮挡

    public SpacesItemDecoration(Context context,int space) {
        this.context = context;
        this.space=space;
    }

    public SpacesItemDecoration(Context context,int space, int mode) {
        this.context = context;
        this.space = space;
        this.mode = mode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // getChildAdapterPosition returns NO_POSITION (-1) for a view without an adapter position,
        // so such a view never matches 0.
        int position = parent.getChildAdapterPosition(view);
        if (mode == MODE_TOP && position == 0) {
            // The first item is pushed down by the status bar height plus DensityUtil.dp2px of 30.
            outRect.top = StatusBarUtil.getStatusBarHeight(context) + DensityUtil.dp2px(context, 30.0);
        }
    }
}
