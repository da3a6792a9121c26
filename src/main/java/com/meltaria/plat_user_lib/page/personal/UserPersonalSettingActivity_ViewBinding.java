/*
 * Binds a UserPersonalSettingActivity to its layout. The constructor looks up each view field by
 * id under a root view, casts it to the field's type and stores it on the activity. It also wires
 * the init row's click through IntFocusClickListener, which leads to the activity's intFocus. The
 * one-argument constructor uses the window's decor view as root, so the content view must already
 * be set. unbind reverses all of this and may run only once.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltaria.plat_user_lib.R;
import com.meltaria.uikit.layout.CornerLinearLayout;
import com.meltaria.uikit.switchbutton.SwitchButton;
import com.meltaria.uikit.topbar.QMUITopBar;

public class UserPersonalSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private UserPersonalSettingActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the init row; no other view gets a
   * listener from this class.
   */
  private View linearInitView;

  @UiThread
  public UserPersonalSettingActivity_ViewBinding(UserPersonalSettingActivity target) {
    // Rooting at the decor view lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPersonalSettingActivity_ViewBinding(UserPersonalSettingActivity target, View source) {
    // Stored first, so that unbind can later tell whether the bindings are still live.
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field from its description string when the id
    // is missing from the layout or the view has another type. A layout change must therefore keep
    // every id listed here.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.user_personal_setting_linear_phone = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_linear_phone, "field 'user_personal_setting_linear_phone'", LinearLayout.class);
    target.user_personal_setting_tv_phone = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_tv_phone, "field 'user_personal_setting_tv_phone'", AppCompatTextView.class);
    target.user_personal_setting_linear_pass = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_linear_pass, "field 'user_personal_setting_linear_pass'", LinearLayout.class);
    target.user_personal_setting_tv_pass = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_tv_pass, "field 'user_personal_setting_tv_pass'", AppCompatTextView.class);
    target.user_personal_setting_linear_push = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_linear_push, "field 'user_personal_setting_linear_push'", LinearLayout.class);
    target.user_personal_setting_switch_btn_push = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_switch_btn_push, "field 'user_personal_setting_switch_btn_push'", SwitchButton.class);
    target.user_personal_setting_linear_clean_cache = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_linear_clean_cache, "field 'user_personal_setting_linear_clean_cache'", LinearLayout.class);
    target.user_personal_setting_tv_cache = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_tv_cache, "field 'user_personal_setting_tv_cache'", AppCompatTextView.class);
    target.user_personal_setting_linear_auth = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_linear_auth, "field 'user_personal_setting_linear_auth'", LinearLayout.class);
    target.user_personal_setting_tv_auth = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_tv_auth, "field 'user_personal_setting_tv_auth'", AppCompatTextView.class);
    target.user_personal_setting_linear_video_play = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_linear_video_play, "field 'user_personal_setting_linear_video_play'", LinearLayout.class);
    target.user_personal_setting_switch_btn_video_play = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_switch_btn_video_play, "field 'user_personal_setting_switch_btn_video_play'", SwitchButton.class);
    target.user_personal_setting_linear_check_update = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_linear_check_update, "field 'user_personal_setting_linear_check_update'", LinearLayout.class);
    // The update dot field is a plain View, so it is looked up without a type cast.
    target.user_personal_setting_v_have_update = Utils.findRequiredView(source, R.id.user_personal_setting_v_have_update, "field 'user_personal_setting_v_have_update'");
    target.user_personal_setting_tv_version_name = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_tv_version_name, "field 'user_personal_setting_tv_version_name'", AppCompatTextView.class);
    target.user_personal_setting_linear_about_us = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_linear_about_us, "field 'user_personal_setting_linear_about_us'", LinearLayout.class);
    target.user_personal_setting_layout_logout = Utils.findRequiredViewAsType(source, R.id.user_personal_setting_layout_logout, "field 'user_personal_setting_layout_logout'", CornerLinearLayout.class);
    target.tv_dev = Utils.findRequiredViewAsType(source, R.id.tv_dev, "field 'tv_dev'", AppCompatTextView.class);
    // The description names the method the click leads to, and it is used in the error if the init
    // row is missing.
    view = Utils.findRequiredView(source, R.id.user_personal_setting_linear_init, "method 'intFocus'");
    linearInitView = view;
    // The listener receives both this binding and the activity.
    view.setOnClickListener(new IntFocusClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPersonalSettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so any use of them after
    // unbind meets null.
    target.topBar = null;
    target.user_personal_setting_linear_phone = null;
    target.user_personal_setting_tv_phone = null;
    target.user_personal_setting_linear_pass = null;
    target.user_personal_setting_tv_pass = null;
    target.user_personal_setting_linear_push = null;
    target.user_personal_setting_switch_btn_push = null;
    target.user_personal_setting_linear_clean_cache = null;
    target.user_personal_setting_tv_cache = null;
    target.user_personal_setting_linear_auth = null;
    target.user_personal_setting_tv_auth = null;
    target.user_personal_setting_linear_video_play = null;
    target.user_personal_setting_switch_btn_video_play = null;
    target.user_personal_setting_linear_check_update = null;
    target.user_personal_setting_v_have_update = null;
    target.user_personal_setting_tv_version_name = null;
    target.user_personal_setting_linear_about_us = null;
    target.user_personal_setting_layout_logout = null;
    target.tv_dev = null;

    // The listener is removed before the reference is dropped, so the init row no longer refers
    // through IntFocusClickListener to this binding and the activity.
    linearInitView.setOnClickListener(null);
    linearInitView = null;
  }
}
