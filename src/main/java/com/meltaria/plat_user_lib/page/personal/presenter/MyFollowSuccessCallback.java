/*
 * Success path of MyFollowPresenter.loadFollows. It passes the MyFollowBean payload and the page
 * number to showFollows. The error path makes the same call with null data, so the view tells the
 * two cases apart only by the data.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.base.MyFollowBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class MyFollowSuccessCallback extends ApiSuccessConsumer<BaseResult<MyFollowBean>> {
    final MyFollowPresenter presenter;
    final int position;

    MyFollowSuccessCallback(MyFollowPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    protected void onSuccess(BaseResult<MyFollowBean> data) {
        presenter.getView().showFollows(data.getData(), position);
    }
}
