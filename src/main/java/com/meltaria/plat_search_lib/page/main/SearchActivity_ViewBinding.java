/*
 * Binds SearchActivity's seven view fields to views found by ID, and clears them again on unbind.
 * Every lookup is required: a missing ID or a view of the wrong type throws, with the field name
 * in the message.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltaria.plat_search_lib.R;
import com.meltaria.uikit.editext.CleanableEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is used as the search root, so any ID inside the content view is
    // found. The layout must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.linear_search_bar_base = Utils.findRequiredViewAsType(source, R.id.linear_search_bar_base, "field 'linear_search_bar_base'", LinearLayout.class);
    target.search_bar_back = Utils.findRequiredViewAsType(source, R.id.search_bar_back, "field 'search_bar_back'", AppCompatImageView.class);
    target.tv_search_new_cancel_search = Utils.findRequiredViewAsType(source, R.id.tv_search_new_cancel_search, "field 'tv_search_new_cancel_search'", AppCompatTextView.class);
    target.linear_search_keyword_input_base = Utils.findRequiredViewAsType(source, R.id.linear_search_keyword_input_base, "field 'linear_search_keyword_input_base'", LinearLayout.class);
    target.edt_search_keyword_input = Utils.findRequiredViewAsType(source, R.id.edt_search_keyword_input, "field 'edt_search_keyword_input'", CleanableEditText.class);
    target.linear_search_keyword_show_base = Utils.findRequiredViewAsType(source, R.id.linear_search_keyword_show_base, "field 'linear_search_keyword_show_base'", LinearLayout.class);
    target.tv_search_new_keyword_show = Utils.findRequiredViewAsType(source, R.id.tv_search_new_keyword_show, "field 'tv_search_new_keyword_show'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view references are cleared; any later use of these fields gets null.
    target.linear_search_bar_base = null;
    target.search_bar_back = null;
    target.tv_search_new_cancel_search = null;
    target.linear_search_keyword_input_base = null;
    target.edt_search_keyword_input = null;
    target.linear_search_keyword_show_base = null;
    target.tv_search_new_keyword_show = null;
  }
}
