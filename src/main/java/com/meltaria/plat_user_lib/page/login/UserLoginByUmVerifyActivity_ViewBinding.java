/*
 * Binds the activity's topBar field to the top_bar view and clears it again on unbind. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType throws if
 * the view is missing or of another type.
 */
package com.meltaria.plat_user_lib.page.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltaria.plat_user_lib.R;
import com.meltaria.uikit.topbar.QMUITopBar;

public class UserLoginByUmVerifyActivity_ViewBinding implements Unbinder {
  private UserLoginByUmVerifyActivity activity;

  @UiThread
  public UserLoginByUmVerifyActivity_ViewBinding(UserLoginByUmVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    UserLoginByUmVerifyActivity target = this.activity;
    // A second unbind throws, because the first one sets activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.topBar = null;
  }

  @UiThread
  public UserLoginByUmVerifyActivity_ViewBinding(UserLoginByUmVerifyActivity target, View source) {
    this.activity = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
  }
}
