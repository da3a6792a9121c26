package com.meltaria.plat_details_lib.page.main;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.details.DetailMicroBean;
import com.google.gson.JsonElement;

import java.util.List;

/**
 * 单品详情
 */
public interface DetailContract {

    /**
     * Callbacks the presenter drives from network replies. For setFollowState and setCollectState,
     * position and status are the values passed to the request, not values from the server. state
     * is true from the success observer and false from the error observer, so the view can tell
     * which row's requested change failed.
     */
    interface View2 extends MvpView {

        /* 展示列表 */
        void showDetailList(List<DetailMicroBean> list);

        /* 展示分页列表 */
        void appendDetailList(List<DetailMicroBean> list);

        /**
         * 设置关注状态
         *
         * @param position 当前位置
         * @param status   状态
         * @param state    成功失败
         */
        void setFollowState(int position, int status, boolean state);

        /**
         * 收藏商品
         *
         * @param position 当前位置
         * @param status   状态
         * @param state    成功失败
         */
        void setCollectState(int position, int status, boolean state);
    }

    /**
     * In DetailPresenter every method returns without sending a request when no view is attached.
     * refreshDetailList always asks for page 1. loadMoreDetailList asks for whatever page number
     * the last reply left behind.
     */
    interface Presenter {

        /**
         * 刷新列表
         *
         * @param context   上下文
         * @param goodsId   商品id
         * @param id        id
         * @param anchorId  主播id
         * @param source    来源
         * @param sourceVal 来源值
         */
        void refreshDetailList(Context context, String goodsId, String id, String anchorId, String source, String sourceVal);

        /**
         * 获取分页列表
         *
         * @param context   上下文
         * @param goodsId   商品id
         * @param id        id
         * @param anchorId  主播id
         * @param source    来源
         * @param sourceVal 来源值
         */
        void loadMoreDetailList(Context context, String goodsId, String id, String anchorId, String source, String sourceVal);

        /**
         * 关注主播
         *
         * @param context  上下文
         * @param position 当前位置
         * @param id       id
         * @param source   来源
         * @param status   状态
         */
        void followAnchor(Context context, int position, String id, String source, int status);

        /**
         * 收藏商品
         *
         * @param context  上下文
         * @param position 当前位置
         * @param anchorId 主播id
         * @param goodsIds 商品id
         * @param status   状态
         */
        void collectGoods(Context context, int position, String goodsIds, String anchorId, int status);
    }

    /**
     * Page numbering starts at 1. sourceVal "home_anchor_dynamic" switches fetchDetailList to a
     * different endpoint. For followAnchor, status 1 adds and any other value removes.
     * collectGoods sends status to the server unchanged.
     */
    interface Model {

        /**
         * 获取详情列表
         *
         * @param context   上下文
         * @param goodsId   商品id
         * @param id        id
         * @param anchorId  主播id
         * @param source    来源
         * @param page      页数
         * @param sourceVal 来源值
         */
        io.reactivex.Observable<BaseResult<List<DetailMicroBean>>> fetchDetailList(Context context, String goodsId, String id, String anchorId, String source, int page, String sourceVal);

        /**
         * 关注主播
         *
         * @param context 上下文
         * @param id      id
         * @param source  来源
         * @param status  状态
         */
        io.reactivex.Observable<BaseResult<JsonElement>> followAnchor(Context context, String id, String source, int status);

        /**
         * 收藏商品
         *
         * @param context  上下文
         * @param goodsIds 商品id
         * @param anchorId 主播id
         * @param status   状态
         */
        io.reactivex.Observable<BaseResult<JsonElement>> collectGoods(Context context, String goodsIds, String anchorId, int status);
    }
}
