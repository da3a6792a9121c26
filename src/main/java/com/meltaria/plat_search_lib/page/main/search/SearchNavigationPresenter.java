/*
 * A presenter for the navigation view that implements the IntentHandler role; handleIntent only
 * checks whether a view is attached and returns. The model field holds a NoOpSearchRepository
 * typed as the empty marker interface.
 */
package com.meltaria.plat_search_lib.page.main.search;

import android.content.Context;
import android.content.Intent;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.plat_search_lib.page.main.contract.SearchNavigationContract;
import com.meltaria.plat_search_lib.page.main.data.NoOpSearchRepository;

public class SearchNavigationPresenter extends BasePresenter<SearchNavigationContract.SearchNavigationView> implements
        SearchNavigationContract.IntentHandler{
    private SearchNavigationContract.EmptyMarker model = new NoOpSearchRepository();

    @Override
    public void handleIntent(Context context, Intent intent) {
        if (!isViewAttached()) return;
    }
}
