/*
 * Scroll handling for the anchor results list. Each scroll reads the second span's last fully
 * visible position and toggles the parent fragment's back-to-top view, showing it once that
 * position exceeds 10. It needs a StaggeredGridLayoutManager with at least two spans and a
 * SearchResultFragment parent.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class AnchorScrollListener extends RecyclerView.OnScrollListener {

    final SearchResultChildAnchorFragment fragment;

    AnchorScrollListener(SearchResultChildAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // span positions are read when scrolling stops; the results are not used
        if (newState == 0) {
            // Any layout manager other than StaggeredGridLayoutManager makes this cast throw
            // ClassCastException.
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            int[] positions = new int[2];
            int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions(new int[2]);
            int[] completelyPositions = layoutManager.findLastCompletelyVisibleItemPositions(positions);
            Math.min(lastVisiblePositions[0], lastVisiblePositions[1]);
            Math.max(completelyPositions[0], completelyPositions[1]);

        }

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int[] lastPositions = new int[2];
        // Reading slot [1] requires at least two spans. If nothing in that span is fully visible
        // the value is -1, which hides the button.
        int lastVisiblePosition = fragment.layoutManager.findLastCompletelyVisibleItemPositions(lastPositions)[1];
        // 回到顶部：滚过 10 项后显示按钮，点击回到列表顶部
        View backTop = ((SearchResultFragment) fragment.getParentFragment()).backToTop();
        backTop.setVisibility(lastVisiblePosition > 10 ? View.VISIBLE : View.GONE);
        // A new listener replaces the old one on every scroll, and tapping it jumps the list to
        // the first item.
        backTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));

    }

}
