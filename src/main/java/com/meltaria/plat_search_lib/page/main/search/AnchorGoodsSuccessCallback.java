/*
 * Shows one page of anchor goods after a successful request, together with the total count and the
 * page number this callback was created with.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchResultAnchorGoodsBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class AnchorGoodsSuccessCallback extends ApiSuccessConsumer<BaseResult<SearchResultAnchorGoodsBean>> {
        final SearchPresenter presenter;
        final int page;

        AnchorGoodsSuccessCallback(SearchPresenter presenter, int page) {
            this.presenter = presenter;
            this.page = page;
        }

        @Override
        protected void onSuccess(BaseResult<SearchResultAnchorGoodsBean> baseResult) {
            presenter.getView().hideLoading();
            // Sets the presenter's pageIndex to 2 after every success, whatever page was
            // requested.
            presenter.pageIndex = 2;
            presenter.getView().showAnchorGoodsPage(baseResult.getData().getList(),
                    baseResult.getData().getTotalNum(), page);
        }
    }
