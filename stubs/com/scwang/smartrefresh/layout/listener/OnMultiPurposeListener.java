// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** Refresh, load-more and the header's movement, in one listener. */
public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {
    /**
     * @param offset        how far the content is pulled down, in pixels
     * @param percent       offset / headerHeight
     * @param maxDragHeight the furthest the header can be pulled
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);
}
