/*
 * Presenter for starting a search. When a search is opened it passes the search bean to
 * SearchHistoryLocalSource, which records it in local history, but only while a view is attached.
 */
package com.meltaria.plat_search_lib.page.main.search;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.plat_search_lib.page.main.contract.SearchStartContract;
import com.meltaria.plat_search_lib.page.main.data.SearchHistoryLocalSource;

/**
 * 搜索历史
 */
public class SearchHistoryPresenter extends BasePresenter<SearchStartContract.SearchStartView>
        implements SearchStartContract.SearchStartPresenter{

    /**
     * Always a SearchHistoryLocalSource, created in the constructor.
     */
    private SearchStartContract.SearchStartModel repository;

    public SearchHistoryPresenter() {
        repository = new SearchHistoryLocalSource();
    }

    @Override
    public void openSearch(Context context, SearchBean bean) {
        // With no view attached, the keyword is not saved.
        if(!isViewAttached())return;
        repository.openSearch(context, bean);
    }

}
