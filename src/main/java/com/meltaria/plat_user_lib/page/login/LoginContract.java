/*
 * Declares the three roles of the one-key login screen: the view receives the login result and the
 * later user-info result, the presenter starts those two requests, and the data source returns
 * them as Observables. UserLoginByUmVerifyActivity follows a successful login with fetchUserInfo.
 */
package com.meltaria.plat_user_lib.page.login;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.entity.user.UserLoginEntity;

import io.reactivex.Observable;

public interface LoginContract {

    interface LoginView extends MvpView {
        void onLoginSuccess(UserLoginEntity userLoginEntity);

        void onUserInfoLoaded(UserInfoResponseEntity data);
    }

    interface LoginPresenter {
        void fetchUserInfo(Context appContext);

        void login(Context appContext, String token);
    }

    interface LoginDataSource {
        Observable<BaseResult<UserLoginEntity>> loginByToken(Context appContext, String token);

        Observable<BaseResult<UserInfoResponseEntity>> getUserInfo(Context appContext);
    }
}
