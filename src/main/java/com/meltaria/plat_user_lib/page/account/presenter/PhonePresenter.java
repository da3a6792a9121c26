/*
 * Drives the phone-binding screen, which sends a verification code and binds a phone. Each request
 * goes through the model with a success callback object and an error callback object that hold
 * this presenter. A successful code send calls startCountdown, which counts from 60 down to 0 on
 * the main thread through PhoneCountdownMapper and PhoneCountdownObserver. All requests are tied
 * to the view's lifecycle.
 */
package com.meltaria.plat_user_lib.page.account.presenter;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.plat_user_lib.page.account.contract.PhoneContract.PhoneContractPresenter;
import com.meltaria.plat_user_lib.page.account.contract.PhoneContract.PhoneModel;
import com.meltaria.plat_user_lib.page.account.contract.PhoneContract.PhoneView;
import com.meltaria.plat_user_lib.page.account.model.PasswordRepositoryImpl;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PhonePresenter extends BasePresenter<PhoneView> implements PhoneContractPresenter {

    private PhoneModel model;

    public PhonePresenter() {
        // The model is always a PasswordRepositoryImpl created here.
        model = new PasswordRepositoryImpl();
    }

    // one tick per second, 61 ticks: 60 down to 0
    final void startCountdown() {
        // Called by PhoneSendCodeSuccessCallback after a code request succeeds, and it needs a
        // view because bindLifecycle is read from getView().
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(new PhoneCountdownMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .as(getView().bindLifecycle())
                .subscribe(new PhoneCountdownObserver(this));
    }

    @Override
    public void sendCode(Context context, String phone) {
        // Both requests return before showing loading when no view is attached.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading("");
        model.sendCode(context, phone)
                .as(getView().bindLifecycle())
                .subscribe(new PhoneSendCodeSuccessCallback(this), new PhoneSendCodeErrorCallback(this));
    }

    @Override
    public void bindPhone(Context context, String phone, String familyId, String code) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading("");
        // familyId is passed as the model's userId argument.
        model.bindPhone(context, phone, familyId, code)
                .as(getView().bindLifecycle())
                .subscribe(new PhoneBindSuccessCallback(this), new PhoneBindErrorCallback(this));
    }
}
