/*
 * Groups the three roles of the drawer's user-info panel: the source returns the request as an
 * Observable, the presenter starts loading, and the view receives the resulting entity to display.
 */
package com.meltaria.plat_home_lib.page.left;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;

import io.reactivex.Observable;

public interface IndexLeftContract {

    interface UserInfoSource {
        Observable<BaseResult<UserInfoResponseEntity>> fetchUserInfo(Context context);
    }

    interface UserInfoView extends MvpView {
        void showUserInfo(UserInfoResponseEntity bean);
    }

    interface UserInfoPresenter {
        void loadUserInfo(Context context);
    }

}
