/*
 * Passes the banner list from a successful response to the view's showBanner; getData must not be
 * null, since getList is called on it directly.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBannerPreBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class BannerSuccessCallback extends ApiSuccessConsumer<BaseResult<SearchBannerPreBean>> {
        final SearchPreController presenter;

        BannerSuccessCallback(SearchPreController presenter) {
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(BaseResult<SearchBannerPreBean> res) {
            presenter.getView().showBanner(res.getData().getList());
        }
    }
