/*
 * Shows or hides the history fragment's back-to-top image while its list scrolls. It reads the
 * last visible positions from the fragment's two-span staggered grid layout manager.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Shows or hides the fragment's back-to-top image as its list scrolls.
 */
class LastGoodsScrollListener extends RecyclerView.OnScrollListener {

    final AnchorListLastFragment fragment;

    LastGoodsScrollListener(AnchorListLastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // This cast requires the list to use a StaggeredGridLayoutManager; any other layout
            // manager throws ClassCastException here.
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItemPositions[] = new int[2];

            // The array must be at least as long as the span count, or the layout manager throws,
            // so two slots fit only a grid with at most two spans.
            int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(new int[2]);
            // Takes the smaller of the two spans' first positions, so {4, 5} gives 4.
            int firstVisibleItemPosition = Math.min(firstVisibleItemPositions[0], firstVisibleItemPositions[1]);

            lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
            // Takes the larger of the two spans' last positions, so {9, 10} gives 10.
            int lastVisibleItemPosition = Math.max(lastVisibleItemPositions[0], lastVisibleItemPositions[1]);

        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Two slots are allocated and index 1 is read, so the fragment's layout manager must fill
        // both.
        int lastVisibleItemPosition[] = new int[2];
        // Each entry is one span's last visible adapter position, for example {11, 12}; only the
        // second span's value is checked below.
        lastVisibleItemPosition = fragment.layoutManager.findLastVisibleItemPositions(lastVisibleItemPosition);


        // Entry 1 above 10 shows the image; 10 or below hides it with GONE.
        if(lastVisibleItemPosition[1] > 10){
            fragment.img_back_top.setVisibility(View.VISIBLE);
        }else{
            fragment.img_back_top.setVisibility(View.GONE);
        }

        if (lastVisibleItemPosition[1] > 10) {
            fragment.img_back_top.setVisibility(View.VISIBLE);
        }else{
            fragment.img_back_top.setVisibility(View.GONE);
        }
    }
}
