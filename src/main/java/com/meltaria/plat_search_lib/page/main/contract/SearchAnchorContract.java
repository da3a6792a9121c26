/*
 * Defines the view, presenter and model roles for searching anchors. The presenter gets
 * Observables from the model for a page of anchors and for a follow call, then drives the view.
 * showAnchors handles a fresh search, appendAnchors and finishLoadMore handle paging, and
 * updateFollowState follows a follow attempt. showRetry, showEmpty and the message calls cover the
 * remaining states.
 */
package com.meltaria.plat_search_lib.page.main.contract;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.basekit.entity.search.SearchResultAnchorBean;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;

public interface SearchAnchorContract {
    interface SearchAnchorView extends MvpView {
        void showAnchors(List<AnchorDetailBean> data);

        void showRetry();

        void showEmpty();

        void showErrorMessage(String msg);

        void showLoadingMessage(String msg);

        void finishLoadMore();

        void appendAnchors(List<AnchorDetailBean> data);

        /**
         * position and state are the values the presenter received in followAnchor; success is
         * true from the follow success callback and false from the follow error callback.
         */
        void updateFollowState(int position, boolean success, int state);
    }

    interface SearchAnchorPresenter {
        void searchAnchors(Context context, int type, SearchBean searchBean);

        void followAnchor(Context context, String followAnchor, int position, int state);

        void loadMoreAnchors(Context context);
    }

    interface SearchAnchorModel {
        Observable<BaseResult<SearchResultAnchorBean>> requestAnchors(Context context, SearchBean searchBean, int page);

        Observable<BaseResult<JsonElement>> followAnchor(Context context, String followAnchor, int position);

    }
}
