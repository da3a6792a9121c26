/*
 * Loads the drawer's user info. It fetches through UserInfoRepository, ties the subscription to
 * the view's lifecycle with bindLifecycle, and sends success to UserInfoCallback and failures to
 * UserInfoErrorCallback, both of which act on this presenter's view.
 */
package com.meltaria.plat_home_lib.page.left;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;

public class IndexLeftPresenter extends BasePresenter<IndexLeftContract.UserInfoView> implements IndexLeftContract.UserInfoPresenter {
    private IndexLeftContract.UserInfoSource userInfoSource = new UserInfoRepository();

    @Override
    public void loadUserInfo(Context context) {
        // The loading state is shown, with an empty message, before the request starts.
        getView().showLoading("");
        userInfoSource
                .fetchUserInfo(context)
                .as(getView().bindLifecycle())
                .subscribe(new UserInfoCallback(this), new UserInfoErrorCallback(this));
    }
}
