/*
 * Handles child-view taps on rows of the anchor results list. For a logged-in user, a tap on
 * v_anchor_focus asks the presenter to toggle following. A logged-out user is sent to verification
 * whichever child was tapped.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;

import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.plat_search_lib.R;
import com.meltaria.plat_search_lib.model.GoodsItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

class AnchorFollowClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final SearchResultChildAnchorFragment fragment;

    AnchorFollowClickListener(SearchResultChildAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The row is read from the fragment's adapter at this position, and the same position is
        // passed on to the presenter.
        GoodsItem goodsItem = fragment.adapter.getItem(position);
        if (goodsItem.getItemType() == GoodsItem.TYPE_ANCHOR_DETAIL) {
            AnchorDetailBean anchorDetailBean = goodsItem.getAnchorDetail();

            if (UserSession.getInstance().isLogin()) {
                if (id == R.id.v_anchor_focus) {
                    // The requested state is the opposite of isAttention: 0 becomes 1, and any
                    // other value, such as 1, becomes 0.
                    fragment.getPresenter().followAnchor(
                            fragment.getActivity(),
                            anchorDetailBean.getId(),
                            anchorDetailBean.getIsAttention() == 0 ? 1 : 0,
                            position);
                }
            } else {
                SchemeNavigator.openUserUmVerify(fragment.getActivity(), null);
            }

        }
    }
}
