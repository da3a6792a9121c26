/*
 * Watches scrolls of the all-goods list and shows or hides the fragment's back-to-top image on
 * each scroll callback. It reads the position from the fragment's own layout manager, not from the
 * recycler view passed in.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the all-goods list's back-to-top image once the last visible row is past position 10.
 */
class AllGoodsScrollListener extends RecyclerView.OnScrollListener {

    final AnchorListAllFragment fragment;

    AllGoodsScrollListener(AnchorListAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A last visible position of 11 or more shows the image; at 10 or less it is hidden.
        if (fragment.layoutManager.findLastVisibleItemPosition() > 10) {
            fragment.img_back_top.setVisibility(View.VISIBLE);
        } else {
            fragment.img_back_top.setVisibility(View.GONE);
        }
    }
}
