/*
 * Drives the screen where a user sets or changes a password using a phone number, a verification
 * code and the new password. The view binding fills the view fields. initView wires the back
 * arrow, and initPageState prefills the phone from the session when logged in and then attaches
 * text watchers and click listeners. Each check method validates one field and also recolors that
 * field's status view. submit runs these checks in order and hands phone, code and password to
 * PhonePresenter.bindPhone. The presenter answers through the PhoneContract.PhoneView callbacks,
 * which drive the spinner, the code countdown and the result toasts.
 */
package com.meltaria.plat_user_lib.page.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.meltaria.basekit.base.mvp.BaseMvpActivity;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.plat_user_lib.R;
import com.meltaria.plat_user_lib.R2;
import com.meltaria.plat_user_lib.page.account.contract.PhoneContract;
import com.meltaria.plat_user_lib.page.account.presenter.PhonePresenter;
import com.meltaria.uikit.LoadingView;
import com.meltaria.uikit.editext.CleanableEditText;
import com.meltaria.uikit.editext.PhoneEditText;
import com.meltaria.uikit.topbar.QMUITopBar;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class UserSetPswActivity extends BaseMvpActivity<PhonePresenter> implements PhoneContract.PhoneView {

    @BindView(R2.id.top_bar)
    QMUITopBar topBar;               // 主Bar
    @BindView(R2.id.tv_set_psw_remind)
    AppCompatTextView tv_set_psw_remind;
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
    @BindView(R2.id.user_ed_pass)
    CleanableEditText user_ed_pass;              // 密码框
    @BindView(R2.id.user_pass_status)
    View user_pass_status;           // 密码状态
    @BindView(R2.id.user_linear_btn_base)
    LinearLayout user_linear_btn_base;           // 提交按钮
    @BindView(R2.id.user_loading)
    LoadingView user_loading;               // 进度条
    @BindView(R2.id.user_tv_commit)
    AppCompatTextView user_tv_commit;              // 提交按钮文字

    /**
     * Holds the phone last sent to the presenter, with whitespace removed; it is set by submit and
     * requestVerifyCode, or taken unstripped from the session in initPageState.
     */
    private String phone;               // 手机号
    /**
     * code and password are written only in submit, right before they are passed to bindPhone.
     */
    private String code;                // 验证码
    private String password;            // 密码

    // 模式值:设置密码\修改密码
    public static final String SET_PSW_MODE = "pwdSet";
    public static final String CHANGE_PSW_MODE = "pwdChange";

    /**
     * Builds an explicit intent with no extras for starting this screen.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, UserSetPswActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_account_set_psw;
    }

    @Override
    protected boolean isHideKeyboardEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        parseIntent(getIntent());

        // The back arrow uses BackClickListener, which finishes this activity.
        topBar.addLeftImageButton(R.mipmap.icon_common_bar_arrow_left_dark, R.id.qmui_topbar_item_left_menu1)
                .setOnClickListener(new BackClickListener(this));
        topBar.setTitle("");

        initPageState();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Posts a statistics click event for opening the password edit page on the default
        // EventBus.
        EventBusBean bean = new EventBusBean(90000);
        bean.setObjects(
                StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Login_password_edit", "修改密码"));
        EventBus.getDefault().post(bean);
    }

    private void initPageState() {
        // When logged in, the phone comes from the session and the field is locked, with no clear
        // button and no focus from touch, so the user cannot edit it.
        if (UserSession.getInstance().isLogin()) {
            phone = UserSession.getInstance().getUserInfo().getPhone();
            user_ed_tel_phone.setText(phone);
            user_ed_tel_phone.setClearVisible(false);
            user_ed_tel_phone.setFocusableInTouchMode(false);
            user_ed_tel_phone.setHasFocus(false);
        }

        // The submit area starts disabled and unclickable; updateSubmitButton is the method here
        // that enables it once all three checks pass.
        user_loading.setVisibility(View.GONE);
        user_linear_btn_base.setEnabled(false);
        user_linear_btn_base.setClickable(false);

        // Listeners are attached after the phone text is prefilled above, so that setText does not
        // reach PhoneTextWatcher.
        addListeners();
    }

    private void addListeners() {
        // Each watcher receives this activity. The get-code click goes through requestVerifyCode,
        // which validates the phone before asking the presenter for a code.
        user_ed_tel_phone.addTextChangedListener(new PhoneTextWatcher(this));
        user_ed_code.addTextChangedListener(new CodeTextWatcher(this));
        user_ed_pass.addTextChangedListener(new PassTextWatcher(this));
        // 提交
        user_linear_btn_base.setOnClickListener(new SubmitClickListener(this));
        // 获取验证码
        user_tv_get_code.setOnClickListener(view -> requestVerifyCode());
    }

    private void parseIntent(Intent intent) {
    }

    // 验证码格式是否正确
    private boolean checkCodeValid() {
        // Valid means exactly six characters, whatever they are. The status view gets l_1_1 when
        // the field is empty or valid and l_2 otherwise, so an empty field looks neutral but still
        // returns false. For example, "12345" has length 5, so it gets l_2 and returns false.
        int color;
        String str = user_ed_code.getText().toString();
        boolean isValid = str.length() == 6;
        if (TextUtils.isEmpty(str)) {
            user_code_status.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.l_1_1));
        } else {
            if (isValid) {
                color = getApplicationContext().getResources().getColor(R.color.l_1_1);
            } else {
                color = getApplicationContext().getResources().getColor(R.color.l_2);
            }
            user_code_status.setBackgroundColor(color);
        }
        return isValid;
    }

    /**
     * Reached through SetPswVisibilityListener, which the view binding attaches to
     * tg_pass_visible, with the toggle's checked state.
     */
    @OnCheckedChanged(R2.id.tg_pass_visible)
    void pwdVisChanged(boolean visible) {
        // True shows plain text through HideReturnsTransformationMethod and false masks it with
        // PasswordTransformationMethod; in both branches the cursor is then placed after the last
        // character so typing continues at the end.
        if (visible) {
            user_ed_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            String pwd = user_ed_pass.getText().toString();
            user_ed_pass.setSelection(pwd.length());
        } else {
            user_ed_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            String pwd = user_ed_pass.getText().toString();
            user_ed_pass.setSelection(pwd.length());
        }
    }

    @Override
    protected PhonePresenter createPresenter() {
        // Supplies the PhonePresenter that submit and requestVerifyCode reach through
        // getPresenter.
        return new PhonePresenter();
    }

    @Override
    public void showCountdownStart() {
        // Disables the get-code button when the countdown starts; showCountdown then rewrites its
        // text with the remaining seconds, and showCountdownEnd re-enables it.
        setGetCodeEnabled(false);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Shows the spinner and blocks taps on submit while a request runs. hideLoading reverses this.
     */
    @Override
    public void showLoading(String msg) {
        user_loading.setVisibility(View.VISIBLE);
        user_linear_btn_base.setClickable(false);
    }

    @Override
    public void showMessage(String msg) {
        // Null or empty messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void hideLoading() {
        // Restores clickability but leaves the enabled state as it was last set.
        user_loading.setVisibility(View.GONE);
        user_linear_btn_base.setClickable(true);
    }

    @Override
    public void showBindResult(boolean success, String msgParam) {
        // On success the screen finishes before the success event is posted; finish only schedules
        // the close, so the remaining lines still run. On failure the screen stays open for
        // another attempt and a failure event is posted.
        if (success) {
            showToast("成功");
            finish();
            EventBusBean bean = new EventBusBean(90000);
            bean.setObjects(
                    StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Login_password_edit_success", "修改密码成功"));
            EventBus.getDefault().post(bean);
        } else {
            showToast("失败");
            EventBusBean bean = new EventBusBean(90000);
            bean.setObjects(
                    StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Login_password_edit_fail", "修改密码失败"));
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void showCountdown(int seconds) {
        // The seconds value is turned into a string and substituted into the re-get format
        // resource; for example, 42 is inserted as "42".
        user_tv_get_code.setText(
                String.format(getResources().getString(R.string.user_verify_code_re_get_format), "" + seconds));
    }

    @Override
    public void showCountdownEnd() {
        setGetCodeEnabled(true);
    }

    private void setGetCodeEnabled(boolean enabled) {
        // Enabling restores the t_2_2 color and the re-get label. Disabling switches to t_2_3 and
        // keeps the current text, which showCountdown then overwrites.
        if (enabled) {
            user_tv_get_code.setTextColor(getResources().getColor(R.color.t_2_2));
            user_tv_get_code.setText(getResources().getString(R.string.user_verify_code_re_get));
            user_tv_get_code.setClickable(true);
            user_tv_get_code.setEnabled(true);
        } else {
            user_tv_get_code.setClickable(false);
            user_tv_get_code.setEnabled(false);
            user_tv_get_code.setTextColor(getResources().getColor(R.color.t_2_3));
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error from the presenter only clears the loading state; no message is shown here.
        hideLoading();
    }

    // 提交修改密码信息
    final void submit() {
        // 1-手机号校验
        boolean phoneValid = checkPhoneValid();
        // Checks run in the order phone, code, password and stop at the first failure with a
        // toast, so the status colors of later fields are not refreshed on that tap.
        if (!phoneValid) {
            ToastUtils.show("请输入正确手机号");
            return;
        }

        // 2-验证码校验
        if (!checkCodeValid()) {
            ToastUtils.show("验证码格式错误");
            return;
        }

        // 3-密码校验
        if (!checkPasswordValid()) {
            ToastUtils.show("密码格式错误");
            return;
        }

        // Values are read only after every check passes. The phone is stripped of whitespace, as
        // in checkPhoneValid, while code and password are sent as typed.
        phone = stripWhitespace(user_ed_tel_phone.getText().toString());
        code = user_ed_code.getText().toString();
        password = user_ed_pass.getText().toString();
        getPresenter().bindPhone(getApplicationContext(), phone, code, password);
    }

    // 请求手机验证码
    private void requestVerifyCode() {
        // Uses the same phone check as submit; on success the stripped number is stored in phone
        // and passed to sendCode, and the countdown callbacks then control the button.
        if (!checkPhoneValid()) {
            ToastUtils.show("请输入正确手机号");
            return;
        }

        phone = stripWhitespace(user_ed_tel_phone.getText().toString());
        getPresenter().sendCode(getApplicationContext(), phone);
    }

    // 电话是否正确
    private boolean checkPhoneValid() {
        // Whitespace is removed first, so an entry like "123 4567 8901" counts as 11 characters
        // and passes; only the length is checked. Unlike the code and password checks, an empty
        // field is colored l_2.
        int color;
        String str = stripWhitespace(user_ed_tel_phone.getText().toString());
        boolean isValid = str.length() == 11;
        if (isValid) {
            color = getApplicationContext().getResources().getColor(R.color.l_1_1);
        } else {
            color = getApplicationContext().getResources().getColor(R.color.l_2);
        }
        user_phone_status.setBackgroundColor(color);
        return isValid;
    }

    // 密码是否正确
    private boolean checkPasswordValid() {
        // Valid lengths are 8 to 16 inclusive, so 7 characters fails and 16 passes. As with the
        // code, an empty field shows l_1_1 yet returns false.
        int color;
        String str = user_ed_pass.getText().toString();
        boolean isValid = str.length() >= 8 && str.length() <= 16;
        if (TextUtils.isEmpty(str)) {
            user_pass_status.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.l_1_1));
        } else {
            if (isValid) {
                color = getApplicationContext().getResources().getColor(R.color.l_1_1);
            } else {
                color = getApplicationContext().getResources().getColor(R.color.l_2);
            }
            user_pass_status.setBackgroundColor(color);
        }
        return isValid;
    }

    // 更新提交按钮状态
    final void updateSubmitButton() {
        // The && chain stops at the first failing check, so the status views of later fields keep
        // their old color; enabled and clickable are always set together.
        boolean isValid = checkPhoneValid() && checkCodeValid() && checkPasswordValid();
        user_linear_btn_base.setEnabled(isValid);
        user_linear_btn_base.setClickable(isValid);
    }

    // 去空格
    private String stripWhitespace(String content) {
        // Replaces every whitespace match with nothing. The \s* alternative also matches empty
        // runs, which replace to nothing, so "12 34 5" becomes "12345". Null gives an empty string
        // rather than an exception.
        return content != null ? Pattern.compile("\\s*|\t|\r|\n").matcher(content).replaceAll("") : "";
    }
}
