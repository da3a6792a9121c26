package com.meltaria.plat_search_lib.page.main;

import androidx.annotation.J;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Works on a staggered grid read through two-slot position arrays, one slot per span.
 */
class AllScrollListener extends RecyclerView.n_2 {

    final SearchResultChildAllFragment fragment;

    AllScrollListener(SearchResultChildAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@J RecyclerView recyclerView, int newState) {
        super.a(recyclerView, newState);

        // span positions are read when scrolling stops; the results are not used
        if (newState == 0) {

            // The cast assumes a StaggeredGridLayoutManager; any other layout manager throws
            // ClassCastException.
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

            int[] positions = new int[2];
            int[] lastVisiblePositions = layoutManager.b(new int[2]);
            int[] completelyPositions = layoutManager.d(positions);
            Math.min(lastVisiblePositions[0], lastVisiblePositions[1]);
            Math.max(completelyPositions[0], completelyPositions[1]);

        }

    }

    @Override
    public void a(@J RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);

        int[] lastPositions = new int[2];
        // Reading index 1 assumes the returned array has at least two entries.
        int lastVisiblePosition = fragment.layoutManager.d(lastPositions)[1];

    }

}
