/*
 * Defines the roles for a goods search. The first page is shown with showGoods and later pages are
 * added with appendGoods, and the model puts the goods list directly inside BaseResult.
 */
package com.meltaria.plat_search_lib.page.main.contract;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.basekit.entity.search.SearchResultGoodsBean;

import io.reactivex.Observable;

import java.util.List;

public interface SearchResultContract {

    interface SearchResultView extends MvpView {
        void showGoods(List<SearchResultGoodsBean> searchResultBeanList);

        void showRetry();

        void showEmpty();

        void showErrorMessage(String msg);

        void showLoadingMessage(String msg);

        void finishLoadMore();

        void appendGoods(List<SearchResultGoodsBean> searchResultBeanList);
    }

    interface SearchResultPresenter {
        /**
         * 检索商品
         */
        void searchGoods(Context context, int searchType, SearchBean searchBean, String cursor);

        void loadMoreGoods(Context context);
    }

    interface SearchResultModel {
        /**
         * The presenter supplies page and cursor, and cursor is the sort field given to
         * searchGoods, sent again unchanged with each load-more request.
         */
        Observable<BaseResult<List<SearchResultGoodsBean>>> requestGoods(Context context, SearchBean searchBean, int page, String cursor);
    }


}
