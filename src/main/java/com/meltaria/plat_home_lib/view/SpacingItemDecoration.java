/*
 * Adds horizontal gaps around RecyclerView items, but only in MODE_EDGE_SPACING. Any other mode,
 * including the default -1 from the two-argument constructor, leaves every offset at zero.
 */
package com.meltaria.plat_home_lib.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meltaria.basekit.utinity.display.DensityUtil;

/**
 * 描述: recyclerview增加起始padding及item左右间距的RecyclerView.ItemDecoration
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static final int MODE_EDGE_SPACING = 0;
    //分隔模式，左右两侧
    private int spacingMode = -1;

    private int spanCount;
    private Context context;

    public SpacingItemDecoration(Context context, int spanCount) {
        this.context = context;
        this.spanCount = spanCount;
    }

    public SpacingItemDecoration(Context context, int spanCount, int spaceMode) {
        this.context = context;
        this.spanCount = spanCount;
        spacingMode = spaceMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);

        // The first item gets 17 dp on the left and the others 3 dp, and every item gets 3 dp on
        // the right, so neighbours sit 6 dp apart and the list starts 17 dp in. A position of
        // RecyclerView.NO_POSITION counts as a non-first item.
        if (spacingMode == MODE_EDGE_SPACING) {
            if (position == 0) {
                outRect.left = DensityUtil.dp2px(context, 17d);
            } else {
                outRect.left = DensityUtil.dp2px(context, 3d);
            }
            outRect.right = DensityUtil.dp2px(context, 3d);
        }
    }
}
