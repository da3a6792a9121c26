/*
 * Defines the roles for the search start page: history, hot searches and banners. History comes
 * from a local table and is read and deleted through plain return values, while banners and hot
 * searches come back as Observables.
 */
package com.meltaria.plat_search_lib.page.main.contract;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBannerBean;
import com.meltaria.basekit.entity.search.SearchBannerPreBean;
import com.meltaria.basekit.entity.search.SearchHotSearchBean;
import com.meltaria.common.database.table.Goods_Search_History;

import io.reactivex.Observable;

import java.util.List;

public interface SearchPreContract{
    interface SearchPreView extends MvpView{

        void refreshHistory();

        void showHistory(List<Goods_Search_History> list);

        void showHotSearch(List<SearchHotSearchBean> list);

        void showBanner(List<SearchBannerBean> list);

    }
    interface SearchPrePresenter{
        void loadBanner(Context context);
        void loadHotSearch(Context context);

        void deleteHistory(Context context);

        void loadHistory(Context context);

    }
    interface SearchPreModel{
        /**
         * The presenter passes 10 as num and shows the returned list unchanged.
         */
        List<Goods_Search_History> loadHistory(Context context,int num);
        Observable<BaseResult<SearchBannerPreBean>> loadBanner(Context context);
        Observable<BaseResult<List<SearchHotSearchBean>>> loadHotSearch(Context context);
        /**
         * Returns an int status; the presenter treats 101 as a failed delete and any other value
         * as success, which triggers refreshHistory.
         */
        int deleteHistory(Context context);

    }

}
