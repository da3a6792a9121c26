/*
 * Hands the hot-search list from a successful response straight to showHotSearch, with no null or
 * empty check, so the view receives whatever getData returns.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchHotSearchBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class HotSearchSuccessCallback extends ApiSuccessConsumer<BaseResult<List<SearchHotSearchBean>>> {
    final SearchPreController presenter;

    HotSearchSuccessCallback(SearchPreController presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<List<SearchHotSearchBean>> res) {
        presenter.getView().showHotSearch(res.getData());
    }
}
