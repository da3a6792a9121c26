/*
 * When an anchor row in the anchor results list is tapped, opens that anchor's home page, or the
 * verification screen if no user is logged in. Rows of other types are ignored.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;

import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.plat_search_lib.model.GoodsItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

class AnchorItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SearchResultChildAnchorFragment fragment;

    AnchorItemClickListener(SearchResultChildAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the fragment's adapter rather than from the callback's adapter
        // argument.
        GoodsItem goodsItem = fragment.adapter.getItem(position);
        //跳转主播详情
        if (goodsItem.getItemType() == GoodsItem.TYPE_ANCHOR_DETAIL) {
            AnchorDetailBean anchorDetailBean = goodsItem.getAnchorDetail();

            if (UserSession.getInstance().isLogin()) {
                // Passes the anchor id and the fixed source argument "2" to the anchor home
                // scheme.
                SchemeNavigator.openAnchorHome(fragment.getActivity(), anchorDetailBean.getId(), "2");
            } else {
                SchemeNavigator.openUserUmVerify(fragment.getActivity(), null);
            }

        }
    }

}
