/*
 * Fills SearchResultChildGoodsFragment's five bound view fields from the inflated view by id, and
 * sets them back to null on unbind. Each lookup must find its view or construction fails.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltaria.plat_search_lib.R;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultChildGoodsFragment_ViewBinding implements Unbinder {
  private SearchResultChildGoodsFragment target;

  @UiThread
  public SearchResultChildGoodsFragment_ViewBinding(SearchResultChildGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view has another
    // type, and it names the field in the error.
    target.search_result_indicator_order = Utils.findRequiredViewAsType(source, R.id.search_result_indicator_order, "field 'search_result_indicator_order'", MagicIndicator.class);
    // search_result_pop_base is a plain View, so no type check is needed.
    target.search_result_pop_base = Utils.findRequiredView(source, R.id.search_result_pop_base, "field 'search_result_pop_base'");
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchResultListRec = Utils.findRequiredViewAsType(source, R.id.rc_recyclerView, "field 'searchResultListRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultChildGoodsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any unbind call that comes later hits the check
    // above.
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its layout is gone.
    target.search_result_indicator_order = null;
    target.search_result_pop_base = null;
    target.loadStatusView = null;
    target.refreshLayout = null;
    target.searchResultListRec = null;
  }
}
