package com.meltaria.plat_user_lib.page.personal.presenter;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.netkit.api.GoodsRepository;
import com.meltaria.plat_user_lib.net.UserRepository;
import com.meltaria.plat_user_lib.page.personal.contract.PersonalInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the settings screen: the user's info, the Taobao authorisation state and the
 * authorisation URL.
 */
public class UserInfoPresenter extends BasePresenter<PersonalInfoContract.View2> {

    /**
     * The settings shown are read on the device (cache size, switches), so nothing is requested.
     */
    public void loadSettingData(Context context) {
    }

    public void requestUserInfo(Context context) {
        if (!isViewAttached()) {
            return;
        }
        UserRepository.INSTANCE.getCustomerInfo(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(getView().bindLifecycle())
                .subscribe(new UserInfoSuccessCallback(this), new UserInfoErrorCallback(this));
    }

    public void requestAuthStatus(Context context) {
        if (!isViewAttached()) {
            return;
        }
        GoodsRepository.INSTANCE.checkTbAuth(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(getView().bindLifecycle())
                .subscribe(new BooleanSuccessCallback(this), new BooleanErrorCallback(this));
    }

    /**
     * Fetches the Taobao authorisation URL; the view starts the Taobao login with it in
     * showNickname.
     */
    public void clearCache(Context context) {
        if (!isViewAttached()) {
            return;
        }
        GoodsRepository.INSTANCE.getAuthUrl(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(getView().bindLifecycle())
                .subscribe(new AuthUrlSuccessCallback(this), new BooleanErrorCallback(this));
    }

    /**
     * Posts the statistics event for a manual update check.
     */
    public void recordUpdateCheck(Context context) {
        EventBusBean eventBean = new EventBusBean(90000);
        eventBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Sitting_update", "检测更新"));
        EventBus.getDefault().post(eventBean);
    }
}
