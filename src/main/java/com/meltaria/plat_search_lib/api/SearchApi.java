package com.meltaria.plat_search_lib.api;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBannerPreBean;
import com.meltaria.basekit.entity.search.SearchHotSearchBean;
import com.meltaria.basekit.entity.search.SearchResultAnchorBean;
import com.meltaria.basekit.entity.search.SearchResultAnchorGoodsBean;
import com.meltaria.basekit.entity.search.SearchResultGoodsBean;
import com.google.gson.JsonElement;

import h.a.l_2;

import java.util.List;
import java.util.Map;

import p.c.d_2;
import p.c.e_2;
import p.c.f_2;
import p.c.k_2;
import p.c.o_2;
import p.c.u;

/**
 * Every call takes its fields as a flat string map, so callers choose the parameter names; an
 * empty map sends none. All calls carry the same "urlname:base" tag.
 */
public interface SearchApi {

    @f_2("api/live/dtk-search")
    @k_2("urlname:base")
    l_2<BaseResult<List<SearchResultGoodsBean>>> searchGoods(@u Map<String, String> params);

    @f_2("api/live/searchBanner")
    @k_2("urlname:base")
    l_2<BaseResult<SearchBannerPreBean>> searchBanner(@u Map<String, String> params);

    @f_2("api/live/searchAnchor")
    @k_2("urlname:base")
    l_2<BaseResult<SearchResultAnchorBean>> searchAnchor(@u Map<String, String> params);

    @f_2("api/live/searchZbGoods")
    @k_2("urlname:base")
    l_2<BaseResult<SearchResultAnchorGoodsBean>> searchAnchorGoods(@u Map<String, String> params);

    @f_2("api/live/get-hot-search")
    @k_2("urlname:base")
    l_2<BaseResult<List<SearchHotSearchBean>>> searchHotSearch(@u Map<String, String> params);

    /**
     * Only this call uses e_2, o_2 and d_2 instead of f_2 and u. Its result stays a raw
     * JsonElement because no bean is bound to it.
     */
    @e_2
    @o_2("api/live/customer/follow")
    @k_2("urlname:base")
    l_2<BaseResult<JsonElement>> followCustomer(@d_2 Map<String, String> params);

}
