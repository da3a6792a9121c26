/*
 * Drives the secondary goods list for a cid and type pair. Each request method returns unless a
 * view is attached, calls one HomeGoodsRepository method, binds it to the view lifecycle and
 * subscribes package handlers. The public page field is shared with the two goods success
 * handlers. refreshGoodsList picks the page to request, and the handlers advance page afterwards
 * for loadMoreGoods. pageCounter is private and changed only by refreshGoodsList.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.plat_home_lib.page.home.contract.SecondaryHomeContract;
import com.meltaria.plat_home_lib.page.home.data.HomeGoodsRepository;

public class SecondaryHomeListPresenter extends BasePresenter<SecondaryHomeContract.SecondaryHomeView> implements SecondaryHomeContract.SecondaryHomePresenter {

    private SecondaryHomeContract.SecondaryHomeModel model;
    /**
     * The page that loadMoreGoods requests next; refreshGoodsList sets it, and the goods success
     * handlers increase it.
     */
    public int page;
    /**
     * A rotating page number used by refreshGoodsList when isActiveRefresh is 1. It starts at 0
     * and stays within 1 to 10 once set.
     */
    private int pageCounter;

    public SecondaryHomeListPresenter() {
        this.model = new HomeGoodsRepository();
    }

    @Override
    public void refreshGoodsList(Context context, String cid, String type, int isActiveRefresh) {
        if (!isViewAttached()) return;
        // This default applies to the non-1 branch; the else branch below replaces it.
        page = 1;

        if (isActiveRefresh != 1) {
            getView().showLoading("");
            // Any value other than 1 restarts the rotation, so the next refresh with 1 requests
            // page 2.
            this.pageCounter = 1;
        } else {
            this.pageCounter += 1;
            // Example: a counter of 10 becomes 11, which wraps to 1, so page 1 is requested. A
            // counter of 3 becomes 4, so page 4 is requested.
            if (this.pageCounter > 10) this.pageCounter = 1;
            page = this.pageCounter;
        }

        // SecondaryGoodsAppendSuccessHandler then adds one to page, so after requesting page 4,
        // loadMoreGoods asks for page 5.
        model.loadGoodsList(context, cid, type, page)
                .as(getView().bindLifecycle())
                .subscribe(new SecondaryGoodsAppendSuccessHandler(this),
                        new SecondaryErrorCompleteHandler(this));
    }

    @Override
    public void refreshAnchors(Context context, int type) {
        if (!isViewAttached()) return;
        if (type != 1) getView().showLoadingMore();

        model.loadAnchors(context)
                .as(getView().bindLifecycle())
                .subscribe(new SecondaryAnchorSuccessHandler(this),
                        new SecondaryStopLoadingErrorHandler(this));
    }

    @Override
    public void loadMoreGoods(Context context, String cid, String type) {
        if (!isViewAttached()) return;
        // No loading indicator is shown here. SecondarySilentErrorHandler keeps most failures
        // quiet, and page moves only on a non-empty success.
        model.loadGoodsList(context, cid, type, page)
                .as(getView().bindLifecycle())
                .subscribe(new SecondaryGoodsRefreshSuccessHandler(this),
                        new SecondarySilentErrorHandler(this));
    }

    @Override
    public void loadDetail(Context context, int pys, String url, int py) {
        if (!isViewAttached()) return;
        // pys and py go to both handlers and come back through updateLoadState.
        model.loadDetail(context, url, py)
                .as(getView().bindLifecycle())
                .subscribe(new SecondaryLoadSuccessHandler(this, pys, py),
                        new SecondaryLoadErrorHandler(this, pys, py));
    }

    @Override
    public void loadDetailPage(Context context, int pys, String url, int id, int py) {
        if (!isViewAttached()) return;
        // Outcomes come back through updateRefreshState with the same pys and py.
        model.loadDetailPage(context, url, id, py)
                .as(getView().bindLifecycle())
                .subscribe(new SecondaryRefreshSuccessHandler(this, pys, py),
                        new SecondaryRefreshErrorHandler(this, pys, py));
    }
}
