/*
 * Binds HomeFocusFragment's view fields to the views found by id under the given root, and
 * attaches a HomeFocusBackToTopListener to the back-to-top image. unbind nulls those same fields
 * and detaches the listener. The constructor runs first, and unbind may run only once.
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

public class HomeFocusFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind nulls it, so a second unbind throws instead of
     * clearing twice.
     */
    private HomeFocusFragment target;

    /**
     * Kept so that unbind can detach the click listener after it has already nulled the target's
     * img_back_top field.
     */
    private View backTopView;

    @UiThread
    public HomeFocusFragment_ViewBinding(final HomeFocusFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted text names the field in that message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
        target.rec_anchor_list = Utils.findRequiredViewAsType(source, R.id.rec_anchor_list, "field 'rec_anchor_list'", RecyclerView.class);
        target.loadStatusView1 = Utils.findRequiredViewAsType(source, R.id.load_status_view1, "field 'loadStatusView1'", LoadStatusView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Fetched as a plain View because one view feeds both the field and the click listener.
        // The description names both of them.
        view = Utils.findRequiredView(source, R.id.img_back_top, "field 'img_back_top' and method 'backToTop'");
        target.img_back_top = Utils.castView(view, R.id.img_back_top, "field 'img_back_top'", AppCompatImageView.class);
        backTopView = view;
        view.setOnClickListener(new HomeFocusBackToTopListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFocusFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
