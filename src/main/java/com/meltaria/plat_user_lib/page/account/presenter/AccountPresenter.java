/*
 * Drives the account screen: login by code or by password, sending a verification code, and
 * fetching user info. Each request is an RxJava call on the model, and its result goes to a small
 * callback object that holds this presenter and updates the view. Every request is bound to the
 * view's lifecycle through bindLifecycle. A successful code send calls back into startCountdown,
 * which emits the seconds left on the main thread through CountdownMapper and CountdownObserver.
 */
package com.meltaria.plat_user_lib.page.account.presenter;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.plat_user_lib.page.account.contract.AccountContract.AccountContractPresenter;
import com.meltaria.plat_user_lib.page.account.contract.AccountContract.AccountModel;
import com.meltaria.plat_user_lib.page.account.contract.AccountContract.AccountView;
import com.meltaria.plat_user_lib.page.account.model.LoginRepositoryImpl;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AccountPresenter extends BasePresenter<AccountView> implements AccountContractPresenter {

    /**
     * Repository that issues the network calls, set once in the constructor.
     */
    private AccountModel model;

    public AccountPresenter() {
        // The model is always a LoginRepositoryImpl, since the field is private and nothing else
        // assigns it.
        model = new LoginRepositoryImpl();
    }

    /**
     * The error callback, not this method, hides the loading indicator that login showed.
     */
    private void loginByCode(Context context, String phone, String code) {
        model.loginByCode(context, phone, code)
                .as(getView().bindLifecycle())
                .subscribe(new CodeLoginSuccessCallback(this), new CodeLoginErrorCallback(this));
    }

    private void loginByPassword(Context context, String phone, String password) {
        model.loginByPassword(context, phone, password)
                .as(getView().bindLifecycle())
                .subscribe(new PasswordLoginSuccessCallback(this), new PasswordLoginErrorCallback(this));
    }

    @Override
    public void login(Context context, String phone, String password, String code, int loginType) {
        // login and sendCode return before showing loading when no view is attached, because both
        // call getView() right after.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading("");
        // A loginType of 0 reads only code; any other value, such as 1, takes the password path
        // and ignores code.
        if (loginType == 0) {
            // CODE
            loginByCode(context, phone, code);
        } else {
            // PWD
            loginByPassword(context, phone, password);
        }
    }

    @Override
    public void sendCode(Context context, String phone) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading("");
        // The loading shown above is hidden by SendCodeSuccessCallback or by
        // SendCodeErrorCallback.
        model.sendCode(context, phone)
                .as(getView().bindLifecycle())
                .subscribe(new SendCodeSuccessCallback(this), new SendCodeErrorCallback(this));
    }

    // one tick per second, 61 ticks: 60 down to 0
    final void startCountdown() {
        // Package-private so the send-code success callback can start it, and each call subscribes
        // a new countdown.
        Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(new CountdownMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .as(getView().bindLifecycle())
                .subscribe(new CountdownObserver(this));
    }

    @Override
    public void getUserInfo(Context context) {
        // Unlike login, this shows no loading indicator, and the result reaches the view only
        // through showUserInfo.
        model.fetchUserInfo(context)
                .as(getView().bindLifecycle())
                .subscribe(new UserInfoSuccessCallback(this), new UserInfoErrorCallback(this));
    }
}
