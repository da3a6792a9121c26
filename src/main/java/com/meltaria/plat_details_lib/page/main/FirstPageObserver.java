/*
 * Handles a loaded first page by hiding the loading indicator and replacing the view's list with
 * the response data.
 */
package com.meltaria.plat_details_lib.page.main;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.details.DetailMicroBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class FirstPageObserver extends ApiSuccessConsumer<BaseResult<List<DetailMicroBean>>> {

    final DetailPresenter presenter;

    FirstPageObserver(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<List<DetailMicroBean>> response) {
        presenter.getView().hideLoading();
        presenter.getView().showDetailList(response.getData());
        // Set to 2 whatever the list size, so the next load-more asks for the second page.
        presenter.page = 2;
    }
}
