/*
 * Runs a goods search and its paging. searchGoods saves the query and sort field and fetches page
 * 1, and loadMoreGoods reuses both to fetch the next page. page is shared with the success
 * callbacks, which advance it.
 */
package com.meltaria.plat_search_lib.page.main.search;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.plat_search_lib.page.main.contract.SearchResultContract;
import com.meltaria.plat_search_lib.page.main.data.GoodsSearchRemoteSource;

public class SearchResultController extends BasePresenter<SearchResultContract.SearchResultView> implements SearchResultContract.SearchResultPresenter{
    int page = 0;
    /**
     * Holds the sort field passed to searchGoods, starting at "0", and is sent with every
     * load-more request.
     */
    private String cursor = "0";
    private SearchBean searchBean;
    private SearchResultContract.SearchResultModel model = new GoodsSearchRemoteSource();


    @Override
    public void loadMoreGoods(Context context) {
        if(!isViewAttached()) return;

        // Before the first searchGoods, searchBean is null and page is 0, and these go to the
        // model unchanged.
        model.requestGoods(context, searchBean,page, cursor).as(getView().bindLifecycle())
                .subscribe(new SearchResultLoadMoreCallback(this), new SearchResultLoadMoreErrorCallback(this));
    }

    @Override
    public void searchGoods(Context context, int searchType, SearchBean searchKeyword,String sortField) {
        if(!isViewAttached()) return;
        this.searchBean = searchKeyword;
        page = 1;
        cursor = sortField;

        if (searchType!=1){
            getView().showLoading("");
        }

        if(searchBean == null){
            searchBean = new SearchBean();
        }

        model.requestGoods(context,searchBean,page, sortField).as(getView().bindLifecycle())
                .subscribe(new SearchResultSuccessCallback(this), new SearchResultErrorCallback(this));
    }

}
