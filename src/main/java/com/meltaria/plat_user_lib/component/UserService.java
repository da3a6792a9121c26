/*
 * Implements the router's user service on top of the network repositories, the Ali login SDK and
 * UserSession. Each request runs on the io scheduler and reports back on the main thread. Every
 * error path sends onError(null) to the caller. doTbAuth chains three steps: Ali login, then a
 * fetch of the auth URL, then the launch of TbAuthActivity with that URL. getUserInfo saves a
 * fetched profile into UserSession before it notifies the caller, and logout clears that session.
 */
package com.meltaria.plat_user_lib.component;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ali.auth.third.core.model.Session;
import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.callback.DataCallback;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.lib_alibc.AliManager;
import com.meltaria.lib_alibc.LoginCallback;
import com.meltaria.netkit.api.GoodsRepository;
import com.meltaria.netkit.converter.ApiErrorConsumer;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.meltaria.plat_user_lib.net.UserRepository;
import com.meltaria.plat_user_lib.page.personal.TbAuthActivity;
import com.meltaria.routerkit.component.IUserService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import io.reactivex.schedulers.Schedulers;

public class UserService implements IUserService {
    /**
     * Fetches the authorization URL and passes the raw data, which may be null or empty, to the
     * listener. When the listener is null, no request is made.
     */
    private void getAuthUrl(DataCallback<String> fetchDataListener) {
        if (fetchDataListener != null) {
            // The request is sent with no parameters.
            HashMap<String, String> params = new HashMap<>();
            // Work is subscribed on io and observed on the main thread, so the callbacks may touch
            // UI.
            GoodsRepository.INSTANCE.getAuthUrl(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSuccessConsumer<BaseResult<String>>() {
                        @Override
                        protected void onSuccess(BaseResult<String> result) {
                            fetchDataListener.onFetched(result.getData());
                        }
                    }, new ApiErrorConsumer() {
                        @Override
                        protected void onApiError(int code, String message) {
                            // API errors, transport errors and token errors all arrive at the
                            // listener as onError(null), so the caller cannot tell them apart.
                            fetchDataListener.onError(null);
                        }

                        @Override
                        protected void onError(int code, String message) {
                            fetchDataListener.onError(null);
                        }

                        @Override
                        protected void onTokenError() {
                            fetchDataListener.onError(null);
                        }
                    });
        }
    }

    @Override
    public void checkTbAuth(DataCallback fetchDataListener) {
        if (fetchDataListener != null) {
            HashMap<String, String> params = new HashMap<>();
            GoodsRepository.INSTANCE.checkTbAuth(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSuccessConsumer<BaseResult<Boolean>>() {
                        @Override
                        protected void onSuccess(BaseResult<Boolean> result) {
                            fetchDataListener.onFetched(result.getData());
                        }
                    }, new ApiErrorConsumer() {
                        @Override
                        protected void onApiError(int code, String message) {
                            fetchDataListener.onError(null);
                        }

                        @Override
                        protected void onError(int code, String message) {
                            fetchDataListener.onError(null);
                        }

                        @Override
                        protected void onTokenError() {
                            fetchDataListener.onError(null);
                        }
                    });
        }
    }

    @Override
    public void doTbAuth(Activity activity) {
        AliManager.getInstance().login(activity, new LoginCallback() {
            @Override
            public void onSuccess(Session session) {
                getAuthUrl(new DataCallback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("获取授权链接失败");
                    }

                    @Override
                    public void onFetched(@NonNull String s) {
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.show("获取授权链接失败");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString(BaseConfig.EXTRA_URL, s);
                            // The URL travels under BaseConfig.EXTRA_URL, and the page is started
                            // from the activity that began the login.
                            activity.startActivity(TbAuthActivity.createIntent(activity, bundle));
                        }
                    }
                });
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onOtherError(int i, String s) {

            }
        });
    }

    @Override
    public void getUserInfo(final Context context, final DataCallback fetchDataListener) {
        UserRepository.INSTANCE.getCustomerInfo(new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSuccessConsumer<BaseResult<UserInfoResponseEntity>>() {
                    @Override
                    protected void onSuccess(BaseResult<UserInfoResponseEntity> result) {
                        // A success response with null data is reported as an error and nothing is
                        // saved.
                        if (result.getData() != null) {
                            // The data is saved first, so code that runs inside onFetched already
                            // sees the updated session. The application context is passed here
                            // instead of the given context.
                            UserSession.getInstance().saveUserInfo(context.getApplicationContext(), result.getData());
                            if (fetchDataListener != null) fetchDataListener.onFetched(result.getData());
                        } else if (fetchDataListener != null) {
                            fetchDataListener.onError(null);
                        }
                    }
                }, new ApiErrorConsumer() {
                    @Override
                    protected void onApiError(int i, String s) {
                        if (fetchDataListener != null) fetchDataListener.onError(null);
                    }

                    @Override
                    protected void onError(int i, String s) {
                        if (fetchDataListener != null) fetchDataListener.onError(null);
                    }

                    @Override
                    protected void onTokenError() {
                        if (fetchDataListener != null) fetchDataListener.onError(null);
                    }
                });
    }

    @Override
    public void logout(Context context) {
        UserSession.getInstance().clearUserInfo(context.getApplicationContext());
    }
}
