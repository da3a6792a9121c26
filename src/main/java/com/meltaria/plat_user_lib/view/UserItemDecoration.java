/*
 * Holds a span count and a spacing passed to its constructor. Its getItemOffsets reads the layout
 * manager and the span count but sets no offsets, so items get none from it.
 */
package com.meltaria.plat_user_lib.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UserItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;
    public static final int TYPE_DEFAULT = 1;

    public UserItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int cellCount = spanCount;
    }
}
