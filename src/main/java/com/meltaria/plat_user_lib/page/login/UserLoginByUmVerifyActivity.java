/*
 * Runs the one-key login screen: every onResume sets up the verification SDK, shows its auth page
 * and requests a token with a 5000 ms timeout. UmTokenListener hands a received token to
 * loginWithToken, and the presenter logs in with it. onLoginSuccess then stores the phone and
 * token and requests user info, and onUserInfoLoaded saves that info, posts a sticky event 10000
 * and finishes. A failure at either step shows a toast, hides the SDK loading and posts a
 * Login_fail statistics event through postLoginFailEvent. Screen visits and successful logins also
 * post statistics events with code 90000.
 */
package com.meltaria.plat_user_lib.page.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.meltaria.basekit.base.mvp.BaseMvpActivity;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.user.UserBean;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.entity.user.UserLoginEntity;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.plat_user_lib.R;
import com.meltaria.plat_user_lib.R2;
import com.meltaria.plat_user_lib.page.login.onekey.AuthPageController;
import com.meltaria.plat_user_lib.page.login.onekey.BaseAuthPage;
import com.meltaria.plat_user_lib.page.personal.UserPreferInitActivity;
import com.meltaria.uikit.topbar.QMUITopBar;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 一键登录
 */
public class UserLoginByUmVerifyActivity extends BaseMvpActivity<LoginPresenterImpl> implements LoginContract.LoginView {
    @BindView(R2.id.top_bar)
    QMUITopBar topBar;
    /**
     * Package-private so UmTokenListener can close the SDK page. It is null until the first
     * onResume, which is why onDestroy checks it.
     */
    UMVerifyHelper umVerifyHelper;
    private UMTokenResultListener tokenListener;
    /**
     * startOneKeyLogin builds a new controller on each resume, and UmTokenListener releases it
     * after a token failure.
     */
    AuthPageController oneKeyController;
    /**
     * 初始化数据
     */
    private void initData() {
        //设置标题栏banner行为
        topBar.setTitle("");
    }

    @Override
    protected LoginPresenterImpl createPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onLoginSuccess(UserLoginEntity userLoginEntity) {
        // LoginErrorCallback reports every failure as a null entity. The else branch therefore
        // covers API, network and token errors as well as an empty login payload.
        if (userLoginEntity != null) {
            //首先保存手机号和 token
            UserBean userBean = UserSession.getInstance().getUserBean(getApplicationContext());
            userBean.setPhone(userLoginEntity.getPhone());
            userBean.setToken(userLoginEntity.getAuthToken());
            UserSession.getInstance().saveUserBean(getApplicationContext(), userBean);
            // A newest value of "1" opens UserPreferInitActivity on top but does not stop the
            // flow. User info is still fetched, and this screen finishes once that info loads
            // successfully.
            if (TextUtils.equals("1", userLoginEntity.getNewest())) {// 1：新用户
                Intent intent = UserPreferInitActivity.newIntent(getApplicationContext());
                startActivity(intent);
            }
            //继续登录用户信息设置
            getPresenter().fetchUserInfo(getApplicationContext());
        } else {
            umVerifyHelper.hideLoginLoading();
            ToastUtils.show("登录失败");
            postLoginFailEvent("未返回TOKEN");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_account_login_by_um_verify;
    }

    @Override
    protected boolean initEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        handleIntent(getIntent());
        initData();
    }

    private void handleIntent(Intent intent) {

    }

    public static Intent createIntent(Context context) {
        return new Intent(context, UserLoginByUmVerifyActivity.class);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (umVerifyHelper != null) {
            umVerifyHelper.quitLoginPage();
        }
    }

    /**
     * 登陆成功查询用户信息后回调
     */
    @Override
    public void onUserInfoLoaded(UserInfoResponseEntity data) {
        if (data != null) {
            // The info is saved before the sticky 10000 event is posted, so subscribers that
            // receive the event find the info already stored.
            UserSession.getInstance().saveUserInfo(getApplicationContext(), data);
            //广播登录成功
            EventBus.getDefault().postSticky(new EventBusBean(10000));
            ToastUtils.show("登录成功");
            umVerifyHelper.quitLoginPage();
            EventBusBean eventBusBean=new EventBusBean(90000);
            eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Login_success","登录成功"));
            EventBus.getDefault().post(eventBusBean);
            finish();
        } else {
            ToastUtils.show("登录失败");
            umVerifyHelper.hideLoginLoading();
            postLoginFailEvent("未返回用户信息");
        }
    }

    private void postLoginFailEvent(String reasion) {
        // The reason lands in the event's custom msg parameter: "未返回TOKEN" when it comes from
        // onLoginSuccess and "未返回用户信息" when it comes from onUserInfoLoaded.
        EventBusBean eventBusBean=new EventBusBean(90000);
        final Map<String,String> customParams=new HashMap<>();
        customParams.put("msg", reasion);
        eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParams("Login_fail","登录失败",customParams));
        EventBus.getDefault().post(eventBusBean);
    }

    private void initLoginSdk() {

        setupAuthSdk();
    }

    private void setupAuthSdk() {
        tokenListener = new UmTokenListener(UserLoginByUmVerifyActivity.this);
        //创建秘钥类
        umVerifyHelper = UMVerifyHelper.getInstance(UserLoginByUmVerifyActivity.this, tokenListener);
        //设置秘钥：
        umVerifyHelper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO");
    }

    private void startOneKeyLogin() {
        //创建秘钥类
        umVerifyHelper = UMVerifyHelper.getInstance(UserLoginByUmVerifyActivity.this, tokenListener);
        //初始化授权页
        oneKeyController=BaseAuthPage.create(UserLoginByUmVerifyActivity.this, umVerifyHelper);
        oneKeyController.showAuthPage();
        //调用获取token接口，超时时长为5000ms，接口为异步回调结果。
        umVerifyHelper.getLoginToken(UserLoginByUmVerifyActivity.this, 5000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiveMsg(EventBusBean bean) {
        if (bean != null) {
            // The activity finishes on any 10000 event while the session reports a login,
            // including the sticky one this screen posts itself after loading user info.
            if (bean.getCode() == 10000) {
                if (UserSession.getInstance().isLogin()) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusBean eventBusBean=new EventBusBean(90000);
        eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Login_page_onekey","一键登录页"));
        EventBus.getDefault().post(eventBusBean);
        // initLoginSdk must run before startOneKeyLogin, which needs tokenListener.
        // oneKeyController.onResume needs the controller that startOneKeyLogin creates. The SDK
        // setup and the token request repeat on every resume.
        initLoginSdk();
        startOneKeyLogin();
        oneKeyController.onResume();
    }
    public void loginWithToken(String token) {
        // Starts the server-side token login, whose result comes back into onLoginSuccess through
        // LoginSuccessCallback or LoginErrorCallback.
        getPresenter().login(getApplicationContext(), token);
    }
}
