/*
 * Handles taps in the anchor-goods results list, and only anchor-goods rows react. A logged-in
 * user opens the goods detail page with the goods id, item id and anchor id, and a click statistic
 * is then posted on EventBus. Otherwise the verification screen opens.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;

import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.plat_search_lib.model.GoodsItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class GoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SearchResultChildGoodsFragment fragment;

    GoodsItemClickListener(SearchResultChildGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row comes from the fragment's goodsAdapter at this position.
        GoodsItem goodsItem = fragment.goodsAdapter.getItem(position);
        //跳转详情
        if (goodsItem.getItemType() == GoodsItem.TYPE_ANCHOR_GOODS) {
            AnchorGoodsBean item = goodsItem.getAnchorGoods();

            if (UserSession.getInstance().isLogin()) {
                // The last argument is a single space, which differs from the "search" tag the
                // all-results click sends.
                SchemeNavigator.openGoodsDetails(fragment.getActivity(), item.getGoodsId(), item.getId(), item.getAnchorId(), "" + item.getSource(), "" + item.getIsAlliance(), " ");

                EventBusBean eventBusBean = new EventBusBean(90000);
                Map params = new HashMap<>();
                // Here gid takes the item's own id and tbGid takes the goods id, whereas in the
                // all-results click both keys carry the goods id.
                params.put("gid",item.getId());
                params.put("tbGid",item.getGoodsId());
                params.put("is_dtk",item.getIsAlliance());
                eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParams("Search_detail", "\u641c\u7d22\u8fdb\u5165\u5546\u8be6\u9875",params));
                EventBus.getDefault().post(eventBusBean);
            } else {
                SchemeNavigator.openUserUmVerify(fragment.getActivity(), null);
            }

        }
    }

}
