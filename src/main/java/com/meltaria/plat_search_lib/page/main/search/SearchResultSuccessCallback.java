/*
 * Shows the first page of goods for a fresh search, hides the loading indicator and sets page to
 * 2, so the first loadMoreGoods asks for the second page.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchResultGoodsBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class SearchResultSuccessCallback extends ApiSuccessConsumer<BaseResult<List<SearchResultGoodsBean>>> {
        final SearchResultController presenter;

        SearchResultSuccessCallback(SearchResultController presenter) {
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(BaseResult<List<SearchResultGoodsBean>> baseResult) {
            presenter.getView().hideLoading();
            presenter.page = 2;
            // getData is the goods list itself, with no wrapper object, unlike the anchor
            // responses.
            presenter.getView().showGoods(baseResult.getData());
        }
    }
