/*
 * Routes child-view clicks in the pick fragment's goods list. A logged-out user is sent to
 * verification whatever was tapped. For a logged-in user, the avatar, name or label views open the
 * anchor's home page and post a stat event, the more button opens the goods popup, and other views
 * do nothing.
 */
package com.meltaria.plat_home_lib.page.home;

import android.view.View;

import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.plat_home_lib.R;
import com.meltaria.plat_home_lib.entity.HomeGoodsItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * HomePick界面
 */
class HomePickItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final HomePickFragment fragment;

    HomePickItemChildClickListener(HomePickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<?> goodsItems = fragment.goodsAdapter.getData();
        // Every adapter entry at a clickable position must be a HomeGoodsItem; this cast runs
        // before the login check, so it also runs for logged-out taps.
        final HomeGoodsBean goodsBean = ((HomeGoodsItem) goodsItems.get(position)).getGoods();
        int id = view.getId();

        if (UserSession.getInstance().isLogin()) {
            if (id == R.id.img_anchor_icon
                    || id == R.id.tv_anchor_name
                    || id == R.id.tv_anchor_lab
            ) {
                SchemeNavigator.openAnchorHome(fragment.getActivity(), goodsBean.getAnchorId(), "2");
                EventBusBean busBean = new EventBusBean(90000);
                // The stat event is posted after navigation starts and carries the anchor id as
                // its parameter.
                busBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam("Home_star_avatar", "首页进入选品官主页", "xpgid", goodsBean.getAnchorId()));
                EventBus.getDefault().post(busBean);
            } else if (id == R.id.img_more) {
                fragment.showGoodsPopup(view, position, goodsBean);
            }
        } else {
            SchemeNavigator.openUserUmVerify(fragment.getActivity(), null);
        }
    }
}
