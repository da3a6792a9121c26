/*
 * Completes a successful password login by hiding the loading indicator and passing the result's
 * login data to the view.
 */
package com.meltaria.plat_user_lib.page.account.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserLoginEntity;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class PasswordLoginSuccessCallback extends ApiSuccessConsumer<BaseResult<UserLoginEntity>> {
    final AccountPresenter presenter;

    PasswordLoginSuccessCallback(AccountPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<UserLoginEntity> result) {
        presenter.getView().hideLoading();
        // This is the same view call as code login, so the view need not know which login type
        // succeeded.
        presenter.getView().showLoginSuccess(result.getData());
    }
}
