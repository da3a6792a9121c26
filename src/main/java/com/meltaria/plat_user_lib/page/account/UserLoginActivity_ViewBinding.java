/*
 * Each view is looked up by id from the given source view and assigned to the matching activity
 * field. The password visibility toggle gets a checked-change listener built from this binding and
 * the activity. unbind may run only once per binding.
 */
package com.meltaria.plat_user_lib.page.account;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltaria.plat_user_lib.R;
import com.meltaria.uikit.LoadingView;
import com.meltaria.uikit.editext.CleanableEditText;
import com.meltaria.uikit.editext.PhoneEditText;
import com.meltaria.uikit.topbar.QMUITopBar;

/**
 * Binds the login screen's views by id and wires the password visibility toggle. unbind reverses
 * both.
 */
public class UserLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private UserLoginActivity target;

    /**
     * The toggle view is kept so unbind can remove its listener.
     */
    private View passVisibleToggle;

    @UiThread
    public UserLoginActivity_ViewBinding(UserLoginActivity target) {
        // The decor view is the window's root, so every id in the activity's content can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field in the quoted text if the id is missing
        // from the layout or the view has another type. A layout change that drops an id therefore
        // fails at bind time.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
        target.user_ed_tel_phone = Utils.findRequiredViewAsType(source, R.id.user_ed_tel_phone, "field 'user_ed_tel_phone'", PhoneEditText.class);
        // The status lines are used only for their background colour, so they stay plain Views
        // with no cast.
        target.user_phone_status = Utils.findRequiredView(source, R.id.user_phone_status, "field 'user_phone_status'");
        target.user_code_base = Utils.findRequiredViewAsType(source, R.id.user_code_base, "field 'user_code_base'", LinearLayout.class);
        target.user_ed_code = Utils.findRequiredViewAsType(source, R.id.user_ed_code, "field 'user_ed_code'", CleanableEditText.class);
        target.user_tv_get_code = Utils.findRequiredViewAsType(source, R.id.user_tv_get_code, "field 'user_tv_get_code'", AppCompatTextView.class);
        target.user_code_status = Utils.findRequiredView(source, R.id.user_code_status, "field 'user_code_status'");
        target.user_pass_base = Utils.findRequiredViewAsType(source, R.id.user_pass_base, "field 'user_pass_base'", LinearLayout.class);
        target.user_ed_pass = Utils.findRequiredViewAsType(source, R.id.user_ed_pass, "field 'user_ed_pass'", CleanableEditText.class);
        target.user_pass_status = Utils.findRequiredView(source, R.id.user_pass_status, "field 'user_pass_status'");
        target.user_linear_btn_base = Utils.findRequiredViewAsType(source, R.id.user_linear_btn_base, "field 'user_linear_btn_base'", LinearLayout.class);
        target.user_loading = Utils.findRequiredViewAsType(source, R.id.user_loading, "field 'user_loading'", LoadingView.class);
        target.user_tv_login_type = Utils.findRequiredViewAsType(source, R.id.user_tv_login_type, "field 'user_tv_login_type'", AppCompatTextView.class);
        // The quoted text names the pwdVisChanged method for the error message. The listener is
        // given both this binding and the activity.
        passVisibleToggle = Utils.findRequiredView(source, R.id.tg_pass_visible, "method 'pwdVisChanged'");
        ((CompoundButton) passVisibleToggle).setOnCheckedChangeListener(new LoginPwdVisibilityListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLoginActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding holds no reference to the activity once
        // unbind is under way.
        this.target = null;

        target.topBar = null;
        target.user_ed_tel_phone = null;
        target.user_phone_status = null;
        target.user_code_base = null;
        target.user_ed_code = null;
        target.user_tv_get_code = null;
        target.user_code_status = null;
        target.user_pass_base = null;
        target.user_ed_pass = null;
        target.user_pass_status = null;
        target.user_linear_btn_base = null;
        target.user_loading = null;
        target.user_tv_login_type = null;

        ((CompoundButton) passVisibleToggle).setOnCheckedChangeListener(null);
        // Dropping the view reference as well lets the toggle be collected along with the layout.
        passVisibleToggle = null;
    }
}
