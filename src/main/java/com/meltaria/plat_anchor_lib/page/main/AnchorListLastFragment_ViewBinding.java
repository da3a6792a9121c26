/*
 * Connects AnchorListLastFragment's Butter Knife fields to views found by id in the inflated
 * layout, and sends taps on the back-to-top button through LastBackToTopClickListener. The
 * constructor assigns the fields. unbind sets them back to null and removes the listener, and it
 * may be called only once.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltaria.plat_anchor_lib.R;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnchorListLastFragment_ViewBinding implements Unbinder {
  private AnchorListLastFragment target;

  /**
   * Kept only so that unbind can take the click listener off the button.
   */
  private View backTopView;

  @UiThread
  public AnchorListLastFragment_ViewBinding(final AnchorListLastFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: Butter Knife throws if an id is missing or the view has the wrong
    // type, so the layout has to keep these ids.
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.anchorListRec = Utils.findRequiredViewAsType(source, R.id.rc_recyclerView, "field 'anchorListRec'", RecyclerView.class);
    // The button is found once as a View and then cast for the field; the same view gets the
    // listener that reaches backToTop.
    view = Utils.findRequiredView(source, R.id.img_back_top, "field 'img_back_top' and method 'backToTop'");
    target.img_back_top = Utils.castView(view, R.id.img_back_top, "field 'img_back_top'", AppCompatImageView.class);
    backTopView = view;
    view.setOnClickListener(new LastBackToTopClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorListLastFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadStatusView = null;
    target.refreshLayout = null;
    target.anchorListRec = null;
    target.img_back_top = null;

    // Removing the listener stops the button from holding on to this binding and the fragment.
    backTopView.setOnClickListener(null);
    backTopView = null;
  }
}
