/*
 * Builds the user-info request through HomeRepository with an empty parameter map. It returns the
 * request as an Observable that runs on the io scheduler and delivers on the Android main thread.
 */
package com.meltaria.plat_home_lib.page.left;

import android.content.Context;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.plat_home_lib.api.HomeRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class UserInfoRepository implements IndexLeftContract.UserInfoSource {

    @Override
    public Observable<BaseResult<UserInfoResponseEntity>> fetchUserInfo(Context context) {
        HashMap<String, String> updateParams = new HashMap<>();
        return HomeRepository
                .INSTANCE
                .getCustomerInfo(updateParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
