/*
 * Binds HomePickFragment's seven view fields, including the filter row, to the views found by id
 * under the given root. It also sets a HomePickBackToTopListener on the back-to-top image. unbind
 * clears each field and the listener, and throws if it is called again after clearing. Each lookup
 * names its field so that a missing or mistyped view can be traced.
 */
package com.meltaria.plat_home_lib.page.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltaria.plat_home_lib.R;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePickFragment_ViewBinding implements Unbinder {
    /**
     * Serves as the live-bindings flag. It is non-null until unbind, and a later unbind throws
     * IllegalStateException.
     */
    private HomePickFragment target;

    /**
     * Holds the clickable view separately, because unbind nulls the target's img_back_top before
     * removing the listener.
     */
    private View backTopView;

    @UiThread
    public HomePickFragment_ViewBinding(final HomePickFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class makes this throw while the view is being
        // created, not later when the field is used.
        target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rec_anchor_list = Utils.findRequiredViewAsType(source, R.id.rec_anchor_list, "field 'rec_anchor_list'", RecyclerView.class);
        target.rec_filter_list = Utils.findRequiredViewAsType(source, R.id.rec_filter_list, "field 'rec_filter_list'", RecyclerView.class);
        target.loadStatusView1 = Utils.findRequiredViewAsType(source, R.id.load_status_view1, "field 'loadStatusView1'", LoadStatusView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_recyclerView, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the img_back_top field and the backToTop click, as its
        // description text states.
        view = Utils.findRequiredView(source, R.id.img_back_top, "field 'img_back_top' and method 'backToTop'");
        target.img_back_top = Utils.castView(view, R.id.img_back_top, "field 'img_back_top'", AppCompatImageView.class);
        backTopView = view;
        view.setOnClickListener(new HomePickBackToTopListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePickFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loadStatusView = null;
        target.refreshLayout = null;
        target.rec_anchor_list = null;
        target.rec_filter_list = null;
        target.loadStatusView1 = null;
        target.recyclerView = null;
        target.img_back_top = null;

        // The listener is removed so that the view no longer refers to this binding and its former
        // target.
        backTopView.setOnClickListener(null);
        backTopView = null;
    }
}
