package com.meltaria.plat_anchor_lib.api;

import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.anchor.AnchorGoodsForeBean;
import com.meltaria.basekit.entity.base.BaseResult;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 主播相关API
 */
public interface AnchorApi {

    /**
     * 关注/取消关注主播
     * @return Observable<BaseResult<JsonElement>>
     */
    @FormUrlEncoded
    @Headers("urlname:base")
    @POST("api/live/customer/follow")
    Observable<BaseResult<JsonElement>> followAnchor(@FieldMap Map<String, String> body);

    /**
     * 取消预约开播消息推送
     *
     * @param map 参数
     * @return Observable<BaseResult<JsonElement>>
     */
    @GET("api/live/del-remind-log")
    @Headers({"urlname:base"})
    Observable<BaseResult<JsonElement>> delRemindLog(@QueryMap Map<String, String> map);

    /**
     * <p> 设置预约开播消息推送</p>
     *
     * @param map 参数
     * @return Observable<BaseResult < JsonElement>>
     */
    @GET("api/live/add-remind-log")
    @Headers({"urlname:base"})
    Observable<BaseResult<JsonElement>> addRemindLog(@QueryMap Map<String, String> map);

    /**
     * 主播关联的商品信息（不分预告商品和售卖商品）
     * @param map 参数
     * @return Observable<BaseResult<List<AnchorGoodsBean>>>
     */
    @GET("api/live/get-anchorGoods-info")
    @Headers({"urlname:base"})
    Observable<BaseResult<List<AnchorGoodsBean>>> getAnchorGoodsInfo(@QueryMap Map<String, String> map);


    /**
     * 主播详情页
     * @param map 参数
     * @return Observable<BaseResult<AnchorDetailBean>>
     */
    @GET("api/live/get-anchor-page")
    @Headers({"urlname:base"})
    Observable<BaseResult<AnchorDetailBean>> getAnchorPage(@QueryMap Map<String, String> map);


    /**
     * 获取商家关联商品列表接口
     * @param map 参数
     * @return Observable<BaseResult<List<AnchorGoodsForeBean>>>
     */
    @GET("api/live/get-advanceGoods-info")
    @Headers({"urlname:base"})
    Observable<BaseResult<List<AnchorGoodsForeBean>>> getAdvanceGoodsInfo(@QueryMap Map<String, String> map);



}
