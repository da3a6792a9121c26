/*
 * Supplies horizontal item offsets for a RecyclerView. The first adapter position gets a wider
 * left inset than the others, and every item gets the same right inset. Offsets are set only when
 * the type given to the three-argument constructor equals TYPE_DEFAULT.
 */
package com.meltaria.plat_home_lib.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.umzid.pro.pp;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private Context context;
    /**
     * Starts at -1, so an instance made with the two-argument constructor never matches
     * TYPE_DEFAULT and adds no offsets.
     */
    private int type = -1;
    public static final int TYPE_DEFAULT = 0;

    public SpacesItemDecoration(Context context, int space) {
        this.context = context;
        this.space = space;
    }

    public SpacesItemDecoration(Context context, int space, int type) {
        this.context = context;
        this.space = space;
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        if (type == TYPE_DEFAULT) {
            // A view with no adapter position (-1) takes the 3.0 branch.
            if (position == 0) {
                outRect.left = pp.a(context, 17.0);
            } else {
                outRect.left = pp.a(context, 3.0);
            }
            outRect.right = pp.a(context, 3.0);
        }
    }

}
