/*
 * Fills SearchResultFragment's four bound view fields from the inflated view by id, and sets them
 * back to null on unbind. A missing or mistyped view makes construction fail.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltaria.plat_search_lib.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  @UiThread
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    // search_result_v_top is a plain View. Its top padding is set in initViews.
    target.search_result_v_top = Utils.findRequiredView(source, R.id.search_result_v_top, "field 'search_result_v_top'");
    target.search_result_indicator = Utils.findRequiredViewAsType(source, R.id.search_result_indicator, "field 'search_result_indicator'", MagicIndicator.class);
    target.search_result_view_pager = Utils.findRequiredViewAsType(source, R.id.search_result_view_pager, "field 'search_result_view_pager'", ViewPager.class);
    target.img_back_top = Utils.findRequiredViewAsType(source, R.id.img_back_top, "field 'img_back_top'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after unbind.
    target.search_result_v_top = null;
    target.search_result_indicator = null;
    target.search_result_view_pager = null;
    target.img_back_top = null;
  }
}
