package com.meltaria.plat_user_lib.page.account.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

/**
 * Failure handler for the user info request in AccountPresenter.
 */
class UserInfoErrorCallback extends ApiErrorConsumer {
    final AccountPresenter presenter;

    UserInfoErrorCallback(AccountPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String message) {
        presenter.getView().showUserInfo(null);
    }

    /**
     * Network errors fail the login as API errors do; token errors leave the view unchanged.
     */
    @Override
    protected void onError(int code, String message) {
        presenter.getView().showUserInfo(null);
    }

    @Override
    protected void onTokenError() {
    }
}
