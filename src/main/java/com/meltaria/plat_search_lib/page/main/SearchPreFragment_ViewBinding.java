/*
 * Binds SearchPreFragment's eight view fields from the given root view and sets them to null on
 * unbind. search_pre_v_top is fetched as a plain View, while the rest are checked against their
 * declared types. Any missing or mistyped view throws, naming the field.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltaria.basekit.imageloader.fresco.SuperDraweeView;
import com.meltaria.plat_search_lib.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchPreFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding is released, and a second unbind then throws.
   */
  private SearchPreFragment target;

  /**
   * Only this two-argument constructor exists, so the caller must supply the inflated fragment
   * root.
   */
  @UiThread
  public SearchPreFragment_ViewBinding(SearchPreFragment target, View source) {
    this.target = target;

    // A plain View lookup is enough because the field's type is View.
    target.search_pre_v_top = Utils.findRequiredView(source, R.id.search_pre_v_top, "field 'search_pre_v_top'");
    target.layout_banner_base = Utils.findRequiredViewAsType(source, R.id.layout_banner_base, "field 'layout_banner_base'", ConstraintLayout.class);
    target.search_pre_banner = Utils.findRequiredViewAsType(source, R.id.search_pre_banner, "field 'search_pre_banner'", SuperDraweeView.class);
    target.search_pre_linear_hot_base = Utils.findRequiredViewAsType(source, R.id.search_pre_linear_hot_base, "field 'search_pre_linear_hot_base'", LinearLayout.class);
    target.search_pre_rec_hot_list = Utils.findRequiredViewAsType(source, R.id.search_pre_rec_hot_list, "field 'search_pre_rec_hot_list'", RecyclerView.class);
    target.search_pre_linear_history_base = Utils.findRequiredViewAsType(source, R.id.search_pre_linear_history_base, "field 'search_pre_linear_history_base'", LinearLayout.class);
    target.search_pre_img_delete = Utils.findRequiredViewAsType(source, R.id.search_pre_img_delete, "field 'search_pre_img_delete'", AppCompatImageView.class);
    target.search_pre_tag_history_list = Utils.findRequiredViewAsType(source, R.id.search_pre_tag_history_list, "field 'search_pre_tag_history_list'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its view tree, so the fragment can outlive its views
    // without holding them.
    target.search_pre_v_top = null;
    target.layout_banner_base = null;
    target.search_pre_banner = null;
    target.search_pre_linear_hot_base = null;
    target.search_pre_rec_hot_list = null;
    target.search_pre_linear_history_base = null;
    target.search_pre_img_delete = null;
    target.search_pre_tag_history_list = null;
  }
}
