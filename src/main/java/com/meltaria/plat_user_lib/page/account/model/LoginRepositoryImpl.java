/*
 * Builds form parameter maps for the account screen's login, SMS-code and profile requests and
 * hands them to the shared UserRepository singleton, returning its Observables with only the
 * threading changed. Each method subscribes on the RxJava IO scheduler and delivers results on the
 * Android main thread, so subscribers can update views directly. Nothing runs until the caller
 * subscribes.
 */
package com.meltaria.plat_user_lib.page.account.model;

import android.content.Context;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.entity.user.UserLoginEntity;
import com.meltaria.plat_user_lib.page.account.contract.AccountContract;
import com.meltaria.plat_user_lib.net.UserRepository;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginRepositoryImpl implements AccountContract.AccountModel {

    @Override
    public Observable<BaseResult<UserLoginEntity>> loginByCode(Context context, String phone,
                                                                String verifyCode) {
        Map<String, String> params = new HashMap<>();
        // Both login methods call the same login endpoint and differ only by loginType. It is "2"
        // here with phone and verifyCode, "3" below with phone and password, and "1" in
        // LoginDataSourceImpl with a one-key token.
        params.put("loginType", "2");
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        return UserRepository.INSTANCE.login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<UserLoginEntity>> loginByPassword(Context context, String phone,
                                                            String password) {
        Map<String, String> params = new HashMap<>();
        params.put("loginType", "3");
        params.put("phone", phone);
        params.put("password", password);
        return UserRepository.INSTANCE.login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<JsonElement>> sendCode(Context context, String phone) {
        Map<String, String> params = new HashMap<>();
        // bizType "login" marks this as a login code request, while PasswordRepositoryImpl sends
        // "pwdSet" to the same sendCode endpoint.
        params.put("bizType", "login");
        params.put("phone", phone);
        return UserRepository.INSTANCE.sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<UserInfoResponseEntity>> fetchUserInfo(Context context) {
        // The customer-info request goes out with an empty parameter map, the same call that
        // LoginDataSourceImpl.getUserInfo makes.
        HashMap<String, String> params = new HashMap<>();
        return UserRepository.INSTANCE.getCustomerInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
