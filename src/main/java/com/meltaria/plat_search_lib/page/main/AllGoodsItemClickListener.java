/*
 * Handles taps on the all-results list of the search page, and only search-goods rows react. For a
 * logged-in user, the tap opens a goods page and then posts a click statistic on EventBus. A
 * logged-out user is sent to the verification screen instead, and no statistic is posted.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;

import com.meltaria.basekit.entity.base.BaseGoods;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.plat_search_lib.model.GoodsItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class AllGoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SearchResultChildAllFragment fragment;

    AllGoodsItemClickListener(SearchResultChildAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row comes from the fragment's adapter, not from the adapter argument, so both must
        // hold the same list for the position to match.
        GoodsItem goodsItem = fragment.adapter.getItem(position);
        //跳转详情
        if (goodsItem.getItemType() == GoodsItem.TYPE_SEARCH_GOODS) {
            BaseGoods baseGoods = goodsItem.getSearchGoods();

            if (UserSession.getInstance().isLogin()) {
                //直播区分导购商品和直播商品
                if (baseGoods.getIsLiveGoods() == 1) {
                    SchemeNavigator.openGoodsDetails(
                            fragment.getActivity(),
                            baseGoods.getGoodsId(),
                            "",
                            "",
                            "" + baseGoods.getSource(),
                            "" + baseGoods.getIsAlliance(),
                            "search");
                } else {
                    fragment.activity.covertAndJump(baseGoods.getGoodsId(),null);
                }

                EventBusBean eventBusBean = new EventBusBean(90000);
                // gid and tbGid both carry the goods id, and is_dtk carries the alliance flag. The
                // event is posted after whichever navigation call ran.
                Map params = new HashMap<>();
                params.put("gid",baseGoods.getGoodsId());
                params.put("tbGid", baseGoods.getGoodsId());
                params.put("is_dtk", baseGoods.getIsAlliance());
                eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParams("Search_detail", "\u641c\u7d22\u8fdb\u5165\u5546\u8be6\u9875",params));
                EventBus.getDefault().post(eventBusBean);

            } else {
                SchemeNavigator.openUserUmVerify(fragment.getActivity(), null);
            }

        }
    }

}
