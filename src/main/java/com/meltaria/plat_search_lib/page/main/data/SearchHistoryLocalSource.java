/*
 * Saves the keyword of a search that is being opened into local search history, through a
 * SearchHistoryBiz that the constructor creates.
 */
package com.meltaria.plat_search_lib.page.main.data;

import android.content.Context;

import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.common.biz.SearchHistoryBizImpl;
import com.meltaria.common.biz.api.SearchHistoryBiz;
import com.meltaria.plat_search_lib.page.main.contract.SearchStartContract;

/**
 * 搜索历史
 */
public class SearchHistoryLocalSource implements SearchStartContract.SearchStartModel {

    private SearchHistoryBiz historyDao;

    public SearchHistoryLocalSource() {
        this.historyDao = new SearchHistoryBizImpl();
    }

    @Override
    public void openSearch(Context context, SearchBean bean) {
        //保存
        historyDao.saveKeyword(bean);
    }

}
