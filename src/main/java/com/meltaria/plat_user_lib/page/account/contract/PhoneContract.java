package com.meltaria.plat_user_lib.page.account.contract;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.base.BaseResult;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

/**
 * Contract for the phone binding screen: sending a code and binding a number, wired together by
 * PhonePresenter.
 */
public interface PhoneContract {

    /**
     * Actions started from the phone binding view.
     */
    interface PhoneContractPresenter {
        /**
         * 获取验证码
         *
         * @param context context
         * @param phone phone
         */
        void sendCode(Context context, String phone);

        /**
         * 绑定手机号
         *
         * @param context context
         * @param phone phone
         * @param familyId familyId
         * @param code code
         */
        void bindPhone(Context context, String phone, String familyId, String code);
    }

    /**
     * Both requests return a BaseResult with a JsonElement payload. Callers read only its message.
     */
    interface PhoneModel {
        /**
         * 获取验证码
         *
         * @param context context
         * @param phone phone
         */
        Observable<BaseResult<JsonElement>> sendCode(Context context, String phone);

        /**
         * 绑定手机号
         *
         * @param context context
         * @param phone phone
         * @param userId userId
         * @param code code
         */
        Observable<BaseResult<JsonElement>> bindPhone(Context context, String phone, String userId, String code);
    }

    /**
     * View updates driven by PhonePresenter and its callbacks.
     */
    interface PhoneView extends MvpView {
        /**
         * 显示消息
         *
         * @param msg msg
         */
        void showMessage(String msg);

        /**
         * 显示绑定结果
         *
         * @param result result
         * @param msg msg
         */
        void showBindResult(boolean result, String msg);

        void showCountdownStart();
        /**
         * Receives seconds left from PhoneCountdownMapper, from 60 down to 0.
         */
        void showCountdown(int time);
        void showCountdownEnd();
    }

}
