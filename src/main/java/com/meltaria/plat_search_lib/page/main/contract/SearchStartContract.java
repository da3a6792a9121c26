package com.meltaria.plat_search_lib.page.main.contract;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.search.SearchBean;

public interface SearchStartContract {

    interface SearchStartView extends MvpView {
    }

    interface SearchStartModel{
        void openSearch(Context context, SearchBean searchBean);
    }

    /**
     * Same openSearch(Context, SearchBean) signature as SearchStartModel. The view offers nothing of its own.
     */
    interface SearchStartPresenter{
        void openSearch(Context context, SearchBean searchBean);
    }
}
