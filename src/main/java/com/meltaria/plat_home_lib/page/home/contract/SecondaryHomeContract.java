/*
 * Defines the MVP roles of the secondary goods list, which pages goods by a cid and type pair
 * instead of one feed. SecondaryHomeListPresenter checks that a view is attached, calls the
 * SecondaryHomeModel request and subscribes handlers. Those handlers report results through
 * SecondaryHomeView. Unlike HomeContract, it has no notice, recommended goods or showGoods path.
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

public interface SecondaryHomeContract {

    interface SecondaryHomeModel {
        Observable<BaseResult<List<HomeAnchorBean>>> loadAnchors(Context context);

        /**
         * page is the presenter's current page value; the success handlers advance it.
         */
        Observable<BaseResult<List<HomeGoodsBean>>> loadGoodsList(Context context, String cid, String type, int page);

        Observable<BaseResult<JsonElement>> loadDetail(Context context, String url, int position);

        Observable<BaseResult<JsonElement>> loadDetailPage(Context context, String url, int id, int py);

    }

    interface SecondaryHomeView extends MvpView {

        void showAnchors(List<HomeAnchorBean> anchors);

        void showLoadingMore();

        void onAnchorsLoadFailed();

        void onAnchorsLoaded();

        void appendGoods(List<HomeGoodsBean> datas);

        void updateLoadState(int pys, int pasze, boolean success);

        void updateRefreshState(int pys, int pasze, boolean success);

        void showRefreshedGoods(List<HomeGoodsBean> datas);
    }

    interface SecondaryHomePresenter {

        void refreshAnchors(Context context, int type);

        /**
         * In SecondaryHomeListPresenter, 1 steps a page counter that wraps from 10 back to 1 and
         * skips showLoading; any other value shows loading and restarts at page 1.
         */
        void refreshGoodsList(Context context, String cid, String type, int isActiveRefresh);

        /**
         * Requests the presenter's current page for the same cid and type, with no loading
         * indicator.
         */
        void loadMoreGoods(Context context, String cid, String type);

        void loadDetail(Context context, int pys, String url, int py);

        void loadDetailPage(Context context, int pys, String url, int id, int py);
    }

}
