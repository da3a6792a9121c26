package com.meltaria.plat_home_lib.page.home;

import android.view.View;

import androidx.annotation.Z;
import androidx.annotation.i_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltaria.plat_home_lib.R;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HomeFocusFragment's view fields from the inflated layout and wires the back-to-top click.
 * unbind() undoes both and may run only once.
 */
public class HomeFocusFragment_ViewBinding implements Unbinder {
    private HomeFocusFragment target;

    private View backTopView;

    @Z
    public HomeFocusFragment_ViewBinding(final HomeFocusFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.c(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loadStatusView = Utils.c(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
        target.rec_anchor_list = Utils.c(source, R.id.rec_anchor_list, "field 'rec_anchor_list'", RecyclerView.class);
        target.loadStatusView1 = Utils.c(source, R.id.load_status_view1, "field 'loadStatusView1'", LoadStatusView.class);
        target.recyclerView = Utils.c(source, R.id.rc_recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back_top, "field 'img_back_top' and method 'backToTop'");
        target.img_back_top = Utils.a(view, R.id.img_back_top, "field 'img_back_top'", AppCompatImageView.class);
        // Kept here so unbind() can still detach the click listener after the fragment's
        // img_back_top field has been nulled.
        backTopView = view;
        view.setOnClickListener(new HomeFocusBackToTopListener(this, target));
    }

    @Override
    @i_2
    public void unbind() {
        HomeFocusFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second unbind() call fails with
        // IllegalStateException.
        this.target = null;

        target.refreshLayout = null;
        target.loadStatusView = null;
        target.rec_anchor_list = null;
        target.loadStatusView1 = null;
        target.recyclerView = null;
        target.img_back_top = null;

        backTopView.setOnClickListener(null);
        backTopView = null;
    }
}
