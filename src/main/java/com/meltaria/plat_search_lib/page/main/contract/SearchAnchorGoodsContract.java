/*
 * Defines the view, presenter and model roles for searching goods tied to anchors, ordered by a
 * sort field string. A search loads one page through the model's Observable, and
 * loadMoreAnchorGoods asks for further pages of the same search.
 */
package com.meltaria.plat_search_lib.page.main.contract;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.basekit.entity.search.SearchResultAnchorGoodsBean;

import io.reactivex.Observable;

import java.util.List;

public interface SearchAnchorGoodsContract {
    interface SearchAnchorGoodsView extends MvpView {
        void showAnchorGoods(List<AnchorGoodsBean> anchorGoodsBeanList);

        /**
         * goodsSize carries the total count from the response as a String, and page is the page
         * number the request was made for.
         */
        void showAnchorGoodsPage(List<AnchorGoodsBean> list, String goodsSize, int page);

        void showRetry();

        void showEmpty();

        void showErrorMessage(String msg);

        void showLoadingMessage(String msg);

        void finishLoadMore();
    }

    interface SearchAnchorGoodsPresenter {

        void searchAnchorGoods(Context context, int searchType, SearchBean searchBean, String sortField);

        void loadMoreAnchorGoods(Context context);
    }

    interface SearchAnchorGoodsModel {
        Observable<BaseResult<SearchResultAnchorGoodsBean>> requestAnchorGoods(Context context, SearchBean searchBean, int page, String sortField);
    }
}
