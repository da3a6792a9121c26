/*
 * Handles a tap on a goods item in the fragment's list by opening that item's goods detail page
 * and posting a click statistics event on the default EventBus. Both steps read the same
 * AnchorGoodsBean, taken from the fragment's own adapter rather than the adapter argument.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.view.View;

import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.utinity.common.StatEvents;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class LastGoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener{
    final AnchorListLastFragment fragment;

    LastGoodsItemClickListener(AnchorListLastFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 跳转到商详页
        AnchorGoodsBean goods = fragment.adapter.getItem(position);
        // A null item skips both the navigation and the event.
        if (goods != null) {
            // isAlliance is turned into a string by concatenation, and the other two trailing
            // arguments are fixed literals.
            SchemeNavigator.openGoodsDetails(fragment.getActivity(), goods.getGoodsId(),goods.getId(),fragment.anchorSource,"",""+goods.getIsAlliance()," ");

            // 发送事件
            EventBusBean eventBean = new EventBusBean(90000);
            Map params = new HashMap<>();
            params.put("gid", goods.getId());
            params.put("tbGid", goods.getGoodsId());
            params.put("is_dtk", goods.getIsAlliance());
            eventBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParams("Star_detail", "选品官主页进入商详页", params));
            EventBus.getDefault().post(eventBean);
        }
    }
}
