/*
 * Success path for a UserInfoPresenter request. It hides the loading view and then passes the
 * UserInfoResponseEntity carried by the result to the view's showUserInfo.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class UserInfoSuccessCallback extends ApiSuccessConsumer<BaseResult<UserInfoResponseEntity>> {
    final UserInfoPresenter presenter;

    UserInfoSuccessCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<UserInfoResponseEntity> userInfoResponseEntity) {
        presenter.getView().hideLoading();
        // 刷新信息
        presenter.getView().showUserInfo(userInfoResponseEntity.getData());
    }
}
