/*
 * Login screen whose fields and toggle are bound by UserLoginActivity_ViewBinding. initView wires
 * the top bar, the login type switch, the code request and submit. Input is checked locally first;
 * then the presenter sends the code or logs in and calls back through the AccountView methods for
 * loading, countdown, errors, showLoginSuccess and showUserInfo. showLoginSuccess stores phone and
 * token and asks for the user info; showUserInfo stores that info, broadcasts and finishes.
 * Skipping records the skip in LoginSkipStore, posts a stat event and finishes.
 */
package com.meltaria.plat_user_lib.page.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.meltaria.basekit.base.mvp.BaseMvpActivity;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.user.UserBean;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.entity.user.UserLoginEntity;
import com.meltaria.basekit.session.LoginSkipStore;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.plat_user_lib.R;
import com.meltaria.plat_user_lib.R2;
import com.meltaria.plat_user_lib.page.account.contract.AccountContract;
import com.meltaria.plat_user_lib.page.account.presenter.AccountPresenter;
import com.meltaria.plat_user_lib.page.personal.UserPreferInitActivity;
import com.meltaria.uikit.LoadingView;
import com.meltaria.uikit.editext.CleanableEditText;
import com.meltaria.uikit.editext.PhoneEditText;
import com.meltaria.uikit.topbar.QMUITopBar;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Login with phone and SMS code (loginType 0) or phone and password (loginType 1), the fallback of
 * the one-key login page. After login the user info is fetched and stored before the login event
 * (10000) is posted.
 */
public class UserLoginActivity extends BaseMvpActivity<AccountPresenter> implements AccountContract.AccountView {
    /**
     * Intent extra key under which createIntent stores the switched flag.
     */
    public static final String EXTRA_SWITCHED = "extra_switched";

    @BindView(R2.id.top_bar)
    QMUITopBar topBar;
    @BindView(R2.id.user_ed_tel_phone)
    PhoneEditText user_ed_tel_phone;             // 手机编辑框
    @BindView(R2.id.user_phone_status)
    View user_phone_status;          // 手机状态
    @BindView(R2.id.user_code_base)
    LinearLayout user_code_base;            // 验证码框区域
    @BindView(R2.id.user_ed_code)
    CleanableEditText user_ed_code;             // 验证码框
    @BindView(R2.id.user_tv_get_code)
    AppCompatTextView user_tv_get_code;            // 验证码
    @BindView(R2.id.user_code_status)
    View user_code_status;           // 验证码状态
    @BindView(R2.id.user_pass_base)
    LinearLayout user_pass_base;            // 密码框区域
    @BindView(R2.id.user_ed_pass)
    CleanableEditText user_ed_pass;              // 密码框
    @BindView(R2.id.user_pass_status)
    View user_pass_status;           // 密码状态
    @BindView(R2.id.user_linear_btn_base)
    LinearLayout user_linear_btn_base;           // 登录按钮
    @BindView(R2.id.user_loading)
    LoadingView user_loading;               // 进度条
    @BindView(R2.id.user_tv_login_type)
    AppCompatTextView user_tv_login_type;          // 切换登录方式

    // 0 = 验证码登录, 1 = 密码登录
    private int loginType = 0;

    /**
     * switched is true when the user chose "other login" on the one-key page.
     */
    public static Intent createIntent(Context context, boolean switched) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        intent.putExtra(EXTRA_SWITCHED, switched);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_account_login;
    }

    @Override
    protected boolean isHideKeyboardEnabled() {
        return true;
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    protected void initView() {
        // The left arrow only closes the screen; no login state changes.
        topBar.addLeftImageButton(R.mipmap.icon_common_bar_arrow_left_dark, R.id.qmui_topbar_item_left_menu1)
                .setOnClickListener(view -> finish());
        topBar.setTitle("");
        // A plain text view becomes the top bar's right-hand button for skipping login.
        AppCompatTextView skipView = new AppCompatTextView(this);
        skipView.setText("暂不登录");
        topBar.addRightView(skipView, R.id.qmui_topbar_item_right_menu1);
        skipView.setOnClickListener(view -> skipLogin());

        user_loading.setVisibility(View.GONE);
        // Applied before any tap, so the code fields show for the starting type 0.
        showLoginType();
        user_tv_login_type.setOnClickListener(view -> {
            // Flips between 0 and 1 and redraws which field group and switch label are shown. Text
            // typed in the hidden group is kept.
            loginType = loginType == 0 ? 1 : 0;
            showLoginType();
        });
        // 获取验证码
        user_tv_get_code.setOnClickListener(view -> requestVerifyCode());
        // 登录
        user_linear_btn_base.setOnClickListener(view -> submit());
    }

    private void showLoginType() {
        user_code_base.setVisibility(loginType == 0 ? View.VISIBLE : View.GONE);
        user_pass_base.setVisibility(loginType == 0 ? View.GONE : View.VISIBLE);
        user_tv_login_type.setText(loginType == 0 ? "密码登录" : "验证码登录");
    }

    private void skipLogin() {
        // The skip flag is stored before finishing. The stat event goes out with code 90000, which
        // IndexActivity forwards to its presenter for upload while it is subscribed.
        LoginSkipStore.setSkipped(getApplicationContext(), true);
        EventBusBean event = new EventBusBean(90000);
        event.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Login_skip", "跳过登录"));
        EventBus.getDefault().post(event);
        finish();
    }

    // 请求手机验证码
    private void requestVerifyCode() {
        // The phone is checked first, which also recolours its status line, so an invalid number
        // never reaches the presenter.
        if (!checkPhoneValid()) {
            ToastUtils.show("请输入正确手机号");
            return;
        }
        getPresenter().sendCode(getApplicationContext(), stripWhitespace(user_ed_tel_phone.getText().toString()));
    }

    // 登录
    final void submit() {
        if (!checkPhoneValid()) {
            ToastUtils.show("请输入正确手机号");
            return;
        }
        String code = user_ed_code.getText().toString();
        String password = user_ed_pass.getText().toString();
        // In code mode the code must be exactly 6 characters; in password mode the password only
        // has to be non-empty.
        if (loginType == 0 && code.length() != 6) {
            showCodeError("验证码格式错误");
            return;
        }
        if (loginType == 1 && TextUtils.isEmpty(password)) {
            showPasswordError();
            return;
        }
        // Both the code and the password go to the presenter along with loginType, whichever mode
        // is active.
        getPresenter().login(getApplicationContext(), stripWhitespace(user_ed_tel_phone.getText().toString()),
                password, code, loginType);
    }

    // 电话是否正确
    private boolean checkPhoneValid() {
        // Counts characters after whitespace is removed: "123 4567 8901" strips to 11 characters
        // and passes, while 10 or 12 fail. Only the length is checked, not that the characters are
        // digits.
        boolean isValid = stripWhitespace(user_ed_tel_phone.getText().toString()).length() == 11;
        user_phone_status.setBackgroundColor(getResources().getColor(isValid ? R.color.l_1_1 : R.color.l_2));
        return isValid;
    }

    // 去空格
    private String stripWhitespace(String content) {
        // The pattern matches any run of whitespace, so every space, tab and line break is
        // removed. A null input yields an empty string, which then fails the 11-character check.
        return content != null ? Pattern.compile("\\s*|\t|\r|\n").matcher(content).replaceAll("") : "";
    }

    @OnCheckedChanged(R2.id.tg_pass_visible)
    void pwdVisChanged(boolean visible) {
        user_ed_pass.setTransformationMethod(visible
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Changing the transformation method moves the caret, so it is put back at the end of the
        // text.
        user_ed_pass.setSelection(user_ed_pass.getText().toString().length());
    }

    @Override
    public void showPasswordError() {
        user_pass_status.setBackgroundColor(getResources().getColor(R.color.l_2));
        ToastUtils.show("密码错误");
    }

    @Override
    public void showCodeError(String errorMessage) {
        user_code_status.setBackgroundColor(getResources().getColor(R.color.l_2));
        ToastUtils.show(errorMessage);
    }

    @Override
    public void showLoginError(String errorMsg) {
        // The server's message was already toasted by the error callback; only the field is marked.
        (loginType == 0 ? user_code_status : user_pass_status)
                .setBackgroundColor(getResources().getColor(R.color.l_2));
    }

    @Override
    public void showMessage(String msg) {
        // Empty or null messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    /**
     * Shows the spinner and blocks taps on login while a request runs. hideLoading reverses this.
     */
    @Override
    public void showLoading(String msg) {
        user_loading.setVisibility(View.VISIBLE);
        // Making the button unclickable keeps a second login from being sent while one is running.
        user_linear_btn_base.setClickable(false);
    }

    @Override
    public void hideLoading() {
        user_loading.setVisibility(View.GONE);
        user_linear_btn_base.setClickable(true);
    }

    @Override
    public void onError(Throwable e) {
        // Any request error clears the spinner and re-enables the login button through
        // hideLoading.
        hideLoading();
    }

    @Override
    public void showCountdownStart() {
        // The button is both unclickable and disabled, so no new code can be requested until
        // showCountdownEnd restores it.
        user_tv_get_code.setClickable(false);
        user_tv_get_code.setEnabled(false);
        user_tv_get_code.setTextColor(getResources().getColor(R.color.t_2_3));
    }

    @Override
    public void showCountdown(int seconds) {
        // The remaining seconds are formatted as text into the re-get string resource.
        user_tv_get_code.setText(
                String.format(getResources().getString(R.string.user_verify_code_re_get_format), "" + seconds));
    }

    @Override
    public void showCountdownEnd() {
        user_tv_get_code.setTextColor(getResources().getColor(R.color.t_2_2));
        user_tv_get_code.setText(getResources().getString(R.string.user_verify_code_re_get));
        user_tv_get_code.setClickable(true);
        user_tv_get_code.setEnabled(true);
    }

    @Override
    public void showLoginSuccess(UserLoginEntity data) {
        // A null result stops here with a failure toast, and nothing is stored.
        if (data == null) {
            ToastUtils.show("登录失败");
            return;
        }
        //首先保存手机号和 token
        UserBean userBean = UserSession.getInstance().getUserBean(getApplicationContext());
        // Phone and token are saved into the stored user bean before the user info is requested.
        userBean.setPhone(data.getPhone());
        userBean.setToken(data.getAuthToken());
        UserSession.getInstance().saveUserBean(getApplicationContext(), userBean);
        // A new user also gets the preference page opened. The login flow still continues below,
        // and this screen still finishes once the user info arrives.
        if (TextUtils.equals("1", data.getNewest())) {// 1：新用户
            startActivity(UserPreferInitActivity.newIntent(getApplicationContext()));
        }
        //继续登录用户信息设置
        getPresenter().getUserInfo(getApplicationContext());
    }

    @Override
    public void showUserInfo(UserInfoResponseEntity userInfo) {
        if (userInfo == null) {
            ToastUtils.show("登录失败");
            return;
        }
        // The user info is saved first. The login event after it is posted sticky, so subscribers
        // that register later still receive the last one.
        UserSession.getInstance().saveUserInfo(getApplicationContext(), userInfo);
        //广播登录成功
        EventBus.getDefault().postSticky(new EventBusBean(10000));
        ToastUtils.show("登录成功");
        EventBusBean eventBusBean = new EventBusBean(90000);
        // A second, non-sticky event with code 90000 carries the login-success stat for upload.
        eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Login_success", "登录成功"));
        EventBus.getDefault().post(eventBusBean);
        finish();
    }
}
