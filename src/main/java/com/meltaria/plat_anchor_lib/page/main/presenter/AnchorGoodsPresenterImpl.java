/*
 * Paged goods presenter whose page field is shared with its callbacks, which advance it. For
 * example, refresh fetches page 1 and its success sets page to 2. A load-more that returns items
 * then fetches 2 and moves page to 3, while an empty or failed load-more leaves page as it is, so
 * the same page is requested again.
 */
package com.meltaria.plat_anchor_lib.page.main.presenter;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.plat_anchor_lib.page.main.model.AnchorGoodsRemote;
import com.meltaria.plat_anchor_lib.page.main.contract.GoodsContract;

public class AnchorGoodsPresenterImpl extends BasePresenter<GoodsContract.GoodsView> implements GoodsContract.GoodsPresenter {
    private GoodsContract.GoodsModel model;

    // 分页索引
    int page = 0;

    public AnchorGoodsPresenterImpl() {
        model = new AnchorGoodsRemote();
    }

    @Override
    public void refresh(Context context, String anchorId, String category) {
        if (!isViewAttached()) {
            return;
        }

        // This is set before the request, so a failed refresh still leaves page at 1.
        this.page = 1;
        getView().showLoading("");
        model.loadGoods(context, anchorId, category, page)
                .as(this.getView().bindLifecycle())
                .subscribe(new GoodsRefreshSuccessCallback(this), new GoodsRefreshErrorCallback(this));
    }

    @Override
    public void loadMore(Context context, String anchorId, String category) {
        if (!isViewAttached()) {
            return;
        }

        model.loadGoods(context, anchorId, category, page)
                .as(this.getView().bindLifecycle())
                .subscribe(new GoodsLoadMoreSuccessCallback(this), new GoodsLoadMoreErrorCallback(this));
    }
}
