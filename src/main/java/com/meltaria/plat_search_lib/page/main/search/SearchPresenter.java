/*
 * Presenter for anchor-goods search results, holding the current keyword, page and sort between
 * calls. searchAnchorGoods starts a new query at page 1, and loadMoreAnchorGoods asks for more
 * with the stored state. The repository delivers results on the main thread.
 * SearchAnchorGoodsCallback moves the page on after a non-empty result, and SearchErrorCallback
 * reports failures to the view.
 */
package com.meltaria.plat_search_lib.page.main.search;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.plat_search_lib.page.main.contract.SearchAnchorGoodsContract;
import com.meltaria.plat_search_lib.page.main.data.AnchorGoodsSearchRemoteSource;

/**
 * 商品搜索
 */
public class SearchPresenter extends BasePresenter<SearchAnchorGoodsContract.SearchAnchorGoodsView>
        implements SearchAnchorGoodsContract.SearchAnchorGoodsPresenter {

    private SearchAnchorGoodsContract.SearchAnchorGoodsModel repository;
    private SearchBean searchBean;//搜索对象
    /**
     * Package-private so SearchAnchorGoodsCallback can increment it after a page with items.
     */
    int pageIndex = 0;//页码
    private String sort = "0";//排序

    public SearchPresenter() {
        repository = new AnchorGoodsSearchRemoteSource();
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMoreAnchorGoods(Context context) {
        if (!isViewAttached()) {
            return;
        }
        // Reuses the bean, page and sort stored by the last searchAnchorGoods. Nothing is reset
        // here, and the page moves on only in the success callback.
        repository.requestAnchorGoods(context, searchBean, pageIndex, sort)
                .as(getView().bindLifecycle())
                .subscribe(new SearchAnchorGoodsCallback(this),
                        new SearchErrorCallback(this)
                );

    }

    /**
     * 重新加载 查找新的数据
     *
     * @param pageIndex 页码
     */
    @Override
    public void searchAnchorGoods(Context context, int pageIndex, SearchBean bean, String sort) {
        if (!isViewAttached()) {
            return;
        }
        this.searchBean = bean;
        // A fresh search always requests page 1. The pageIndex argument only decides whether the
        // loading state is shown, and it is passed on to AnchorGoodsSuccessCallback.
        this.pageIndex = 1;
        this.sort = sort;
        // Example: an argument of 1 shows no loading indicator; 2 calls showLoading(""). Either
        // way the request below uses page 1.
        if (pageIndex != 1) {
            getView().showLoading("");
        }
        // A null bean is replaced by an empty SearchBean, so later load-more calls reuse a
        // non-null object.
        if(this.searchBean == null){
            this.searchBean = new SearchBean();
        }

        // The subscription goes through the view's bindLifecycle converter before subscribing.
        repository.requestAnchorGoods(context, searchBean, this.pageIndex, sort)
                .as(getView().bindLifecycle())
                .subscribe(new AnchorGoodsSuccessCallback(this, pageIndex),
                        new AnchorGoodsErrorCallback(this));
    }


}
