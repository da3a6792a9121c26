/*
 * Handles a loaded later page by hiding the loading indicator, appending the data to the view's
 * list and advancing the shared page counter.
 */
package com.meltaria.plat_details_lib.page.main;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.details.DetailMicroBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class NextPageObserver extends ApiSuccessConsumer<BaseResult<List<DetailMicroBean>>> {

    final DetailPresenter presenter;

    NextPageObserver(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<List<DetailMicroBean>> response) {
        presenter.getView().hideLoading();
        presenter.getView().appendDetailList(response.getData());
        // An empty or null page leaves page unchanged. For example, with page at 3, a list of 10
        // moves it to 4, while an empty list keeps it at 3.
        if (response.getData() != null && response.getData().size() > 0) {
            presenter.page++;
        }
    }
}
