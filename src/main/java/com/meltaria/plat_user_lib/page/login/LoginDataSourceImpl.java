/*
 * Turns a one-key login token into a login request and fetches the customer profile, both through
 * the shared UserRepository. Requests run on the IO scheduler and results arrive on the Android
 * main thread, where LoginPresenterImpl's callbacks touch the view.
 */
package com.meltaria.plat_user_lib.page.login;

import android.content.Context;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.entity.user.UserLoginEntity;
import com.meltaria.plat_user_lib.net.UserRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginDataSourceImpl implements LoginContract.LoginDataSource {

    /**
     * 一键登录成功获取登录信息
     */
    @Override
    public Observable<BaseResult<UserLoginEntity>> loginByToken(Context appContext, String token) {
        Map<String, String> params = new HashMap<>();
        // loginType "1" selects token login on the shared login endpoint, while the account screen
        // uses "2" for code login and "3" for password login.
        params.put("loginType", "1");
        params.put("token", token);
        return UserRepository.INSTANCE.login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户信息
     */
    @Override
    public Observable<BaseResult<UserInfoResponseEntity>> getUserInfo(Context appContext) {
        HashMap<String, String> params = new HashMap<>();
        return UserRepository.INSTANCE.getCustomerInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
