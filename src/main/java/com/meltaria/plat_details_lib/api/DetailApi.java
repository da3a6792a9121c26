package com.meltaria.plat_details_lib.api;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.details.DetailMicroBean;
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
 * Each call takes a map whose keys become the request parameters, so parameter names are chosen by
 * the caller. Every endpoint carries the same "urlname:base" tag.
 */
public interface DetailApi {
    @k_2("urlname:base")
    @e_2
    @o_2("api/live/customer/collect")
    l_2<BaseResult<JsonElement>> collectGoods(
            @d_2 Map<String, String> dataMap
    );

    @k_2("urlname:base")
    @f_2("api/live/del-remind-log")
    l_2<BaseResult<JsonElement>> deleteRemindLog(
            @u Map<String, String> dataMap
    );
    @k_2("urlname:base")
    @f_2("api/live/add-remind-log")
    l_2<BaseResult<JsonElement>> addRemindLog(
            @u Map<String, String> dataMap
    );

    @k_2("urlname:base")
    @f_2("api/live/get-goods-detail")
    l_2<BaseResult<DetailMicroBean>> getGoodsDetail(
            @u Map<String, String> dataMap
    );

    @k_2("urlname:base")
    @f_2("api/live/get-Good-info-detail")
    l_2<BaseResult<List<DetailMicroBean>>> getGoodInfoDetail(
            @u Map<String, String> dataMap
    );

    @k_2("urlname:base")
    @f_2("api/live/getDetailListByAnchor")
    l_2<BaseResult<List<DetailMicroBean>>> getDetailListByAnchor(
            @u Map<String, String> dataMap
    );
}
