package com.meltaria.plat_user_lib.page.account.contract;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.entity.user.UserLoginEntity;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

/**
 * Contract for the account login screen: presenter actions, model requests and view updates.
 * AccountPresenter wires them together.
 */
public interface AccountContract {

    /**
     * Actions started from the login view. In login, AccountPresenter treats loginType 0 as a code
     * login and any other value as a password login.
     */
    interface AccountContractPresenter {
        /**
         * 登录
         *
         * @param context context
         * @param phone phone
         * @param password password
         * @param code code
         * @param loginType loginType
         */
        void login(Context context, String phone, String password, String code, int loginType);

        /**
         * 获取验证码
         *
         * @param context context
         * @param phone phone
         */
        void sendCode(Context context, String phone);

        /**
         * 获取用户信息
         *
         * @param context context
         */
        void getUserInfo(Context context);
    }

    /**
     * Each request yields a BaseResult-wrapped response. AccountPresenter hands each one to a
     * matching success and error callback pair.
     */
    interface AccountModel {
        /**
         * 通过验证码登录
         *
         * @param context context
         * @param phone phone
         * @param code code
         */
        Observable<BaseResult<UserLoginEntity>> loginByCode(Context context, String phone, String code);

        /**
         * 获取验证码
         *
         * @param context context
         * @param phone phone
         */
        Observable<BaseResult<JsonElement>> sendCode(Context context, String phone);

        /**
         * 通过密码登录
         *
         * @param context context
         * @param phone phone
         * @param password password
         */
        Observable<BaseResult<UserLoginEntity>> loginByPassword(Context context, String phone, String password);

        /**
         * 获取用户信息
         *
         * @param context context
         */
        Observable<BaseResult<UserInfoResponseEntity>> fetchUserInfo(Context context);

    }

    /**
     * View updates driven by AccountPresenter and its callbacks.
     */
    interface AccountView extends MvpView {
        /**
         * 密码错误
         */
        void showPasswordError();

        /**
         * 验证码错误
         * @param errorMessage errorMessage
         */
        void showCodeError(String errorMessage);

        /**
         * 显示消息
         *
         * @param msg msg
         */
        void showMessage(String msg);

        /**
         * 显示用户信息
         *
         * @param userInfo userInfo
         */
        void showUserInfo(UserInfoResponseEntity userInfo);

        /**
         * Called by CountdownObserver before the first countdown value arrives.
         */
        void showCountdownStart();
        /**
         * Receives seconds left as produced by CountdownMapper, from 60 down to 0.
         */
        void showCountdown(int time);
        void showCountdownEnd();
        /**
         * Receives the failure message from the code or password login error callbacks.
         */
        void showLoginError(String errorMsg);
        /**
         * Receives result.getData() from a successful code or password login.
         */
        void showLoginSuccess(UserLoginEntity data);
    }

}
