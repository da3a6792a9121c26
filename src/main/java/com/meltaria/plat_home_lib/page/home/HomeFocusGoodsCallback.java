/*
 * Handles share and like actions from one goods item's popup: share hands that item to the
 * fragment, and like asks the fragment's presenter to flip the item's collect status.
 */
package com.meltaria.plat_home_lib.page.home;

import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.plat_home_lib.view.MorePopupWindow;

/**
 * 商品信息popup处理跳转
 */
class HomeFocusGoodsCallback implements MorePopupWindow.ActionListener{

    final HomeFocusFragment fragment;
    final HomeGoodsBean goods;

    HomeFocusGoodsCallback(HomeFocusFragment fragment, HomeGoodsBean goods){
        this.fragment = fragment;
        this.goods = goods;
    }

    @Override
    public void onShare(int position) {
        fragment.share(goods);
    }

    @Override
    public void onLike(int position) {

        // An isCollect of 0 gives status 1; any other value, such as 1, gives 0.
        int status = goods.getIsCollect() == 0 ? 1 : 0;
        fragment.getPresenter().loadDetail(fragment.getActivity().getApplicationContext(), position, goods.getGoodsId(), status);
    }
}
