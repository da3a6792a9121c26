/*
 * Connects a TbAuthActivity to its layout. Each of its three view fields is looked up by id under
 * a root view, cast to the field's type and stored on the activity, and unbind later sets them
 * back to null. The one-argument constructor uses the activity window's decor view as that root,
 * so the content view must already be set.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltaria.plat_user_lib.R;
import com.meltaria.uikit.topbar.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TbAuthActivity_ViewBinding implements Unbinder {
  private TbAuthActivity target;

  @UiThread
  public TbAuthActivity_ViewBinding(TbAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TbAuthActivity_ViewBinding(TbAuthActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.authWeb = Utils.findRequiredViewAsType(source, R.id.auth_web, "field 'authWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbAuthActivity target = this.target;
    // unbind may run only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.refreshLayout = null;
    target.authWeb = null;
  }
}
