/*
 * Sends the phone-and-password request and its matching SMS code request through the shared
 * UserRepository. Each runs on the IO scheduler and is delivered on the Android main thread.
 * bindPhone carries the verification code alongside the new password in a single request.
 */
package com.meltaria.plat_user_lib.page.account.model;

import android.content.Context;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.plat_user_lib.page.account.contract.PhoneContract;
import com.meltaria.plat_user_lib.net.UserRepository;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PasswordRepositoryImpl implements PhoneContract.PhoneModel {
    @Override
    public Observable<BaseResult<JsonElement>> bindPhone(Context context, String phone, String verifyCode, String password) {
        Map<String, String> params = new HashMap<>();
        // bindPhone posts phone, verifyCode and password together to the setPassword endpoint.
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        params.put("password", password);
        return UserRepository.INSTANCE.setPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<JsonElement>> sendCode(Context context, String phone) {
        Map<String, String> params = new HashMap<>();
        // The "pwdSet" bizType separates this code request from the login one, which sends "login"
        // to the same endpoint.
        params.put("bizType", "pwdSet");
        params.put("phone", phone);
        return UserRepository.INSTANCE.sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
