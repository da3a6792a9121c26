/*
 * Shows the first page of a fresh anchor search and sets the controller's page to 2, so the next
 * loadMoreAnchors requests the second page.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchResultAnchorBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class SearchAnchorSuccessCallback extends ApiSuccessConsumer<BaseResult<SearchResultAnchorBean>> {
        final SearchAnchorController presenter;

        SearchAnchorSuccessCallback(SearchAnchorController presenter) {
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(BaseResult<SearchResultAnchorBean> res) {
            // This call also runs when searchType 1 skipped showLoading.
            presenter.getView().hideLoading();
            presenter.page = 2;
            presenter.getView().showAnchors(res.getData().getList());
        }
    }
