/*
 * Declares the MVP contract for the personal info page. Model exposes user info, a token string, a
 * nickname and a bind flag as Observables of BaseResult. Presenter has a load method for each of
 * these, plus loadSettings, which has no matching Model method. View2 shows user info, bind status
 * and nickname, or clears its data.
 */
package com.meltaria.plat_user_lib.page.personal.contract;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;

import io.reactivex.Observable;

public interface PersonalInfoContract {
    interface Model {
        Observable<BaseResult<UserInfoResponseEntity>> getUserInfo(Context ctx);

        Observable<BaseResult<String>> getToken(Context ctx);

        Observable<BaseResult<String>> getNickname(Context ctx);

        Observable<BaseResult<Boolean>> getBindStatus(Context ctx);
    }

    interface Presenter {
        void loadUserInfo(Context context);

        void loadToken(Context context);

        void loadNickname(Context context);

        void loadBindStatus(Context ctx);

        void loadSettings(Context ctx);
    }

    interface View2 extends MvpView {
        void showUserInfo(UserInfoResponseEntity data);

        void showBindStatus(boolean isBind);

        void showNickname(String nickname);

        void clearData();
    }
}
