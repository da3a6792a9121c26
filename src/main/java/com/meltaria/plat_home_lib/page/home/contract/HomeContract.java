/*
 * Defines the three MVP roles of the home list. HomeModel returns RxJava Observables of BaseResult
 * for anchors, a notice, paged goods, recommended goods and two detail calls. HomePresenter starts
 * those requests, and HomeView receives their outcomes. In HomeListPresenter, each presenter
 * method checks that a view is attached and calls one model method. It binds the Observable to the
 * view lifecycle and subscribes package handlers, which call HomeView methods on success or
 * failure.
 */
package com.meltaria.plat_home_lib.page.home.contract;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.home.HomeAnchorBean;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {

    interface HomeModel {
        Observable<BaseResult<List<HomeAnchorBean>>> loadAnchors(Context context);

        /**
         * In loadGoodsByTime, time is the createTime of the chosen HomeGoodsBean.
         */
        Observable<BaseResult<String>> loadNotice(Context context, String time);

        Observable<BaseResult<List<HomeGoodsBean>>> loadGoods(Context context, int page);

        Observable<BaseResult<JsonElement>> loadDetail(Context context, String url, int position);

        Observable<BaseResult<JsonElement>> loadDetailPage(Context context, String url, int id, int py);

        Observable<BaseResult<List<HomeGoodsBean>>> loadRecommendedGoods(Context context);
    }

    interface HomeView extends MvpView {

        void showAnchors(List<HomeAnchorBean> anchors);

        /**
         * type is the value refreshGoods received, so 1 here also means no loading indicator was
         * shown.
         */
        void showGoods(List<HomeGoodsBean> goodsBeans, int type);

        void showLoadingMore();

        void onAnchorsLoadFailed();

        void onAnchorsLoaded();

        void appendGoods(List<HomeGoodsBean> datas);

        /**
         * The handlers pass back, unchanged, the pys and py that loadDetail was called with, plus
         * whether the request succeeded.
         */
        void updateLoadState(int pys, int pasze, boolean success);

        /**
         * Fed the same way as updateLoadState, but from loadDetailPage requests.
         */
        void updateRefreshState(int pys, int pasze, boolean success);

        void showRefreshedGoods(List<HomeGoodsBean> datas);

        void showNotice(String message);
    }

    interface HomePresenter {

        void refreshAnchors(Context context, int type);

        void refreshGoods(Context context, int type);

        /**
         * In HomeListPresenter a value of 1 skips the showLoading call made before the request.
         */
        void refreshRecommendedGoods(Context context, int isActiveRefresh);

        void loadGoodsByTime(Context context, HomeGoodsBean item);

        void loadMoreGoods(Context context);

        /**
         * py is sent to HomeModel.loadDetail as the position, and pys is only echoed back to the
         * view.
         */
        void loadDetail(Context context, int pys, String url, int py);

        void loadDetailPage(Context context, int pys, String url, int id, int py);
    }

}
