/*
 * Exposes the search endpoints through a single enum constant. The Retrofit proxy is built once,
 * when the enum initialises, and every caller then shares it. Each method passes its parameter map
 * straight to the matching SearchApi call and returns the Observable unchanged. No threading,
 * caching or error handling is added here.
 */
package com.meltaria.plat_search_lib.api;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBannerPreBean;
import com.meltaria.basekit.entity.search.SearchHotSearchBean;
import com.meltaria.basekit.entity.search.SearchResultAnchorBean;
import com.meltaria.basekit.entity.search.SearchResultAnchorGoodsBean;
import com.meltaria.basekit.entity.search.SearchResultGoodsBean;
import com.meltaria.netkit.RetrofitManager;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public enum  SearchRepository {

    INSTANCE;

    private SearchApi exApi;

    SearchRepository(){
        // This runs during enum initialisation, so RetrofitManager must already be able to supply
        // a Retrofit instance the first time INSTANCE is touched. An exception here makes that
        // first access fail with an initialiser error.
        exApi = RetrofitManager.getInstance().getRetrofit().create(SearchApi.class);
    }

    public Observable<BaseResult<List<SearchResultGoodsBean>>> searchGoods(Map<String, String> params) {
        return exApi.searchGoods(params);
    }

    public Observable<BaseResult<SearchBannerPreBean>> searchBanner(Map<String, String> params) {
        return exApi.searchBanner(params);
    }

    public Observable<BaseResult<SearchResultAnchorBean>> searchAnchor(Map<String, String> params) {
        return exApi.searchAnchor(params);
    }

    public Observable<BaseResult<SearchResultAnchorGoodsBean>> searchAnchorGoods(Map<String, String> params) {
        return exApi.searchAnchorGoods(params);
    }

    public Observable<BaseResult<List<SearchHotSearchBean>>> searchHotSearch(Map<String, String> params) {
        return exApi.searchHotSearch(params);
    }

    public Observable<BaseResult<JsonElement>> followCustomer(Map<String, String> params) {
        return exApi.followCustomer(params);
    }

}
