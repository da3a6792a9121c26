/*
 * Presenter for collected goods. requestGoods loads one page and routes the list or a failure,
 * tagged with the page number, to the Goods callbacks. collectGoods shows a loading text and sends
 * a collect request handled by the Save callbacks. Subscriptions end with the view's lifecycle.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.plat_user_lib.page.personal.contract.MyCollectContract;
import com.meltaria.plat_user_lib.page.personal.model.MyCollectApi;

public class GoodsPresenter extends BasePresenter<MyCollectContract.IView>
        implements MyCollectContract.IPresenter {
    private MyCollectApi model = new MyCollectApi();

    @Override
    public void requestGoods(int page) {
        model.loadGoodsPage(page)
                .as(getView().bindLifecycle())
                .subscribe(new GoodsSuccessCallback(this, page), new GoodsErrorCallback(this, page));
    }

    @Override
    public void collectGoods(String requestId, String platform) {
        getView().showLoading("加载中");
        model.collectGoods(requestId, platform)
                .as(getView().bindLifecycle())
                .subscribe(new SaveSuccessCallback(this), new SaveErrorCallback(this));
    }
}
