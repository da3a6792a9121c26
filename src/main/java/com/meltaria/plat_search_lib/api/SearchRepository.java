package com.meltaria.plat_search_lib.api;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBannerPreBean;
import com.meltaria.basekit.entity.search.SearchHotSearchBean;
import com.meltaria.basekit.entity.search.SearchResultAnchorBean;
import com.meltaria.basekit.entity.search.SearchResultAnchorGoodsBean;
import com.meltaria.basekit.entity.search.SearchResultGoodsBean;
import com.meltaria.netkit.RetrofitManager;
import com.google.gson.JsonElement;

import h.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Enum singleton: the JVM creates INSTANCE once, lazily and thread-safely, so every screen shares
 * one exApi.
 */
public enum  SearchRepository {

    INSTANCE;

    private SearchApi exApi;

    SearchRepository(){
        // This runs while the enum is initialised, so RetrofitManager must be ready before
        // INSTANCE is first touched.
        exApi = RetrofitManager.getInstance().getRetrofit().a(SearchApi.class);
    }

    /**
     * Each method passes its params map straight to exApi and returns its result unchanged.
     */
    public l_2<BaseResult<List<SearchResultGoodsBean>>> searchGoods(Map<String, String> params) {
        return exApi.searchGoods(params);
    }

    public l_2<BaseResult<SearchBannerPreBean>> searchBanner(Map<String, String> params) {
        return exApi.searchBanner(params);
    }

    public l_2<BaseResult<SearchResultAnchorBean>> searchAnchor(Map<String, String> params) {
        return exApi.searchAnchor(params);
    }

    public l_2<BaseResult<SearchResultAnchorGoodsBean>> searchAnchorGoods(Map<String, String> params) {
        return exApi.searchAnchorGoods(params);
    }

    public l_2<BaseResult<List<SearchHotSearchBean>>> searchHotSearch(Map<String, String> params) {
        return exApi.searchHotSearch(params);
    }

    public l_2<BaseResult<JsonElement>> followCustomer(Map<String, String> params) {
        return exApi.followCustomer(params);
    }

}
