/*
 * Drives anchor search for the view: searchAnchors starts a fresh search from page 1,
 * loadMoreAnchors fetches the next page of the same search, and followAnchor sends a follow
 * request for one row. The page counter and the saved SearchBean are shared with the success
 * callbacks, which move page forward as results arrive.
 */
package com.meltaria.plat_search_lib.page.main.search;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.plat_search_lib.page.main.contract.SearchAnchorContract;
import com.meltaria.plat_search_lib.page.main.data.AnchorSearchRemoteSource;

public class SearchAnchorController extends BasePresenter<SearchAnchorContract.SearchAnchorView> implements SearchAnchorContract.SearchAnchorPresenter {
    private SearchAnchorContract.SearchAnchorModel model = new AnchorSearchRemoteSource();
    /**
     * The page to request next is set to 1 when a search starts, to 2 by
     * SearchAnchorSuccessCallback, and then raised by one for each non-empty load-more page.
     */
    int page = 0;
    private SearchBean searchBean;

    @Override
    public void loadMoreAnchors(Context context) {
        if (!isViewAttached()) return;
        model.requestAnchors(context, searchBean, page)
                .as(getView().bindLifecycle())
                .subscribe(new SearchAnchorLoadMoreCallback(this), new SearchAnchorLoadMoreErrorCallback(this));
    }

    @Override
    public void searchAnchors(Context context, int searchType, SearchBean searchKeyword) {
        if (!isViewAttached()) return;
        this.searchBean = searchKeyword;
        page = 1;
        // searchType 1 skips the loading indicator, and any other type shows it.
        if (searchType != 1) {
            getView().showLoading("");
        }
        // A null keyword bean is replaced by an empty SearchBean, so a fresh search and later
        // load-more requests get a non-null bean.
        if (searchBean == null) {
            searchBean = new SearchBean();
        }
        model.requestAnchors(context, searchBean, page)
                .as(getView().bindLifecycle())
                .subscribe(new SearchAnchorSuccessCallback(this), new SearchAnchorErrorCallback(this));
    }

    @Override
    public void followAnchor(Context context, String followAnchor, int position, int state) {
        if (!isViewAttached()) return;
        model.followAnchor(context, followAnchor, position)
                .as(getView().bindLifecycle())
                .subscribe(new AnchorFollowSuccessCallback(this, position, state),
                        new AnchorFollowErrorCallback(this, position, state));
    }
}
