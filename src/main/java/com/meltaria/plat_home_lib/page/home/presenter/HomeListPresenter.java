/*
 * Drives the home list. Each request method returns at once unless a view is attached, then calls
 * one HomeRepository method. It binds the Observable with as(getView().bindLifecycle()) and
 * subscribes one success and one error handler from this package. The public page field is shared
 * with the goods handlers. refreshGoods sets it to 1, GoodsPageSuccessHandler sets it to 2, and
 * GoodsAppendSuccessHandler adds one after each non-empty page. loadMoreGoods requests whatever
 * page holds at that moment.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.plat_home_lib.page.home.contract.HomeContract;
import com.meltaria.plat_home_lib.page.home.data.HomeRepository;

public class HomeListPresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {

    private HomeContract.HomeModel model;
    /**
     * Next goods page for loadMoreGoods. It is 0 until refreshGoods first runs, so an earlier
     * loadMoreGoods requests page 0.
     */
    public int page;

    public HomeListPresenter() {
        this.model = new HomeRepository();
    }

    @Override
    public void refreshGoods(Context context, int type) {
        if (!isViewAttached()) return;
        // Reset before the request, and moved to 2 only by GoodsPageSuccessHandler, so a failed
        // refresh leaves it at 1.
        page = 1;
        // type 1 skips the loading indicator; the same type later reaches showGoods.
        if (type != 1) getView().showLoading("");

        model.loadGoods(context, page)
                .as(getView().bindLifecycle())
                .subscribe(new GoodsPageSuccessHandler(this, type),
                        new ErrorCompleteToastHandler(this));
    }

    @Override
    public void refreshAnchors(Context context, int type) {
        if (!isViewAttached()) return;
        // Anchors use showLoadingMore, not showLoading. On failure, StopLoadingErrorHandler calls
        // onAnchorsLoadFailed for all but API errors.
        if (type != 1) getView().showLoadingMore();

        model.loadAnchors(context)
                .as(getView().bindLifecycle())
                .subscribe(new AnchorListSuccessHandler(this),
                        new StopLoadingErrorHandler(this));
    }

    @Override
    public void refreshRecommendedGoods(Context context, int type) {
        if (!isViewAttached()) return;
        // The same type-1 rule as refreshGoods applies, but page is neither read nor changed.
        if (type != 1) getView().showLoading("");

        model.loadRecommendedGoods(context)
                .as(getView().bindLifecycle())
                .subscribe(new GoodsRefreshSuccessHandler(this),
                        new ErrorCompleteHandler(this));
    }

    @Override
    public void loadMoreGoods(Context context) {
        if (!isViewAttached()) return;
        // No loading indicator is shown first. TokenErrorHandler ignores errors other than API and
        // token errors, so a failed request leaves page unchanged.
        model.loadGoods(context, page)
                .as(getView().bindLifecycle())
                .subscribe(new GoodsAppendSuccessHandler(this),
                        new TokenErrorHandler(this));
    }

    @Override
    public void loadDetail(Context context, int pys, String url, int py) {
        if (!isViewAttached()) return;
        // Both handlers receive pys and py and pass them to updateLoadState with the outcome.
        model.loadDetail(context, url, py)
                .as(getView().bindLifecycle())
                .subscribe(new LoadSuccessHandler(this, pys, py),
                        new LoadErrorHandler(this, pys, py));
    }

    @Override
    public void loadDetailPage(Context context, int pys, String url, int id, int py) {
        if (!isViewAttached()) return;
        // The same pattern as loadDetail, but its outcome goes to updateRefreshState.
        model.loadDetailPage(context, url, id, py)
                .as(getView().bindLifecycle())
                .subscribe(new RefreshSuccessHandler(this, pys, py),
                        new RefreshErrorHandler(this, pys, py));
    }

    @Override
    public void loadGoodsByTime(Context context, HomeGoodsBean item) {
        if (!isViewAttached()) return;
        // item must be non-null. Failures reach the user only as onLoginExpired for a token error.
        model.loadNotice(context, item.getCreateTime())
                .as(getView().bindLifecycle())
                .subscribe(new NoticeSuccessHandler(this),
                        new SilentErrorHandler(this));
    }
}
