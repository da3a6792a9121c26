/*
 * Drives the product detail screen. Each public method checks that the view is attached, asks
 * DetailRepository for an Observable, binds it to the view's lifecycle and subscribes one success
 * observer and one error observer from this package. The list observers share the page field with
 * this class. The follow and collect observers carry the row position and the requested status
 * back to the view.
 */
package com.meltaria.plat_details_lib.page.main;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;

public class DetailPresenter extends BasePresenter<DetailContract.View2> implements DetailContract.Presenter {

    private DetailContract.Model model;
    /**
     * The next page number to fetch. refreshDetailList sets it to 1, FirstPageObserver moves it to
     * 2, and NextPageObserver adds 1 after each non-empty page.
     */
    public int page;

    public DetailPresenter() {
        model = new DetailRepository();
    }

    @Override
    public void refreshDetailList(Context context, String goodsId, String id, String anchorId, String source, String sourceVal) {
        // With no attached view, no request is made, since getView().bindLifecycle() needs the
        // view.
        if (!isViewAttached()) {
            return;
        }
        page = 1;
        model.fetchDetailList(context, goodsId, id, anchorId, source, page, sourceVal)
                .as(getView().bindLifecycle())
                .subscribe(new FirstPageObserver(this), new FirstPageErrorObserver(this));
    }

    @Override
    public void loadMoreDetailList(Context context, String goodsId, String id, String anchorId, String source, String sourceVal) {
        if (!isViewAttached()) {
            return;
        }
        // Reads page without changing it. After a refresh succeeds it is 2, and an empty or failed
        // page leaves it unchanged, so the same page is asked for again.
        model.fetchDetailList(context, goodsId, id, anchorId, source, page, sourceVal)
                .as(getView().bindLifecycle())
                .subscribe(new NextPageObserver(this), new NextPageErrorObserver(this));
    }

    @Override
    public void followAnchor(Context context, int position, String id, String source, int status) {
        if (!isViewAttached()) {
            return;
        }
        model.followAnchor(context, id, source, status)
                .as(getView().bindLifecycle())
                .subscribe(new FollowSuccessObserver(this, position, status), new FollowErrorObserver(this, position, status));
    }

    @Override
    public void collectGoods(Context context, int position, String goodsIds, String anchorId, int status) {
        if (!isViewAttached()) {
            return;
        }
        model.collectGoods(context, goodsIds, anchorId, status)
                .as(getView().bindLifecycle())
                .subscribe(new CollectSuccessObserver(this, position, status), new CollectErrorObserver(this, position, status));
    }
}
