package com.meltaria.plat_search_lib.page.main.contract;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.search.SearchBean;

public interface SearchStartContract {

    interface SearchStartView extends MvpView {
        void clearInput();

        void setKeyword(String keyword);
    }

    interface SearchStartModel{
        void openSearch(Context context, SearchBean searchBean);
    }

    /**
     * Same openSearch(Context, SearchBean) signature as SearchStartModel. The view only offers
     * clearInput and setKeyword.
     */
    interface SearchStartPresenter{
        void openSearch(Context context, SearchBean searchBean);
    }
}
