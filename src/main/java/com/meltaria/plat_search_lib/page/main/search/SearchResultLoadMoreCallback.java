/*
 * Appends a further page of goods after a load-more request and moves the controller's page on.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchResultGoodsBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class SearchResultLoadMoreCallback extends ApiSuccessConsumer<BaseResult<List<SearchResultGoodsBean>>> {
        final SearchResultController presenter;

        SearchResultLoadMoreCallback(SearchResultController presenter) {
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(BaseResult<List<SearchResultGoodsBean>> res) {
            List<SearchResultGoodsBean> list = res.getData();
            // Only a non-empty list advances page, for example from 3 to 4. A null or empty list
            // keeps the current value and is still passed to appendGoods.
            if (list != null && !list.isEmpty()) {
                ++presenter.page;
            }
            presenter.getView().appendGoods(list);
        }
    }
