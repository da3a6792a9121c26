/*
 * Passes fetched user info to the view, hiding no loading indicator because getUserInfo shows
 * none.
 */
package com.meltaria.plat_user_lib.page.account.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class UserInfoSuccessCallback extends ApiSuccessConsumer<BaseResult<UserInfoResponseEntity>> {
    final AccountPresenter presenter;

    UserInfoSuccessCallback(AccountPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<UserInfoResponseEntity> result) {
        // UserInfoErrorCallback calls showUserInfo with null on failure, so the view receives
        // either this data or null.
        presenter.getView().showUserInfo(result.getData());
    }
}
