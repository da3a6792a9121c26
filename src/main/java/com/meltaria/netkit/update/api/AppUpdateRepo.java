/*
 * Enum singleton that wraps AppUpdateApi and runs its version check with the type always set to
 * android.
 */
package com.meltaria.netkit.update.api;

import com.meltaria.basekit.entity.AppUpdateEntity;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.RetrofitManager;

import io.reactivex.Observable;

/**
 * 更新API
 */
public enum AppUpdateRepo {
    INSTANCE;

    /**
     * The proxy is created once, when the enum constant is initialized.
     */
    private AppUpdateApi exApi = RetrofitManager.getInstance().getRetrofit().create(AppUpdateApi.class);

    public Observable<BaseResult<AppUpdateEntity>> checkAppUpdate() {
        return exApi.checkAppVersion("android");
    }

}
