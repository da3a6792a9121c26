/*
 * Connects AnchorListNormalFragment to its inflated layout: the constructor finds four views in
 * source by id, stores them in the fragment's fields, and routes clicks on the back-to-top image
 * to backToTop. unbind undoes both steps and can run only once per binding, since a second call
 * throws.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meltaria.plat_anchor_lib.R;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.umzid.pro.aa;
import com.umeng.umzid.pro.w;

public class AnchorListNormalFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which uses that null to detect a repeated call.
     */
    private AnchorListNormalFragment target;

    private View backTopView;

    @UiThread
    public AnchorListNormalFragment_ViewBinding(final AnchorListNormalFragment target, View source) {
        this.target = target;

        View view;
        target.loadStatusView = aa.b(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);

        target.refreshLayout = aa.b(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.anchorListRec = aa.b(source, R.id.rc_recyclerView, "field 'anchorListRec'", RecyclerView.class);

        // The back-to-top view is looked up once, then both assigned to the fragment field and
        // kept in backTopView so unbind can remove its listener later.
        view = aa.a(source, R.id.img_back_top, "field 'img_back_top' and method 'backToTop'");
        target.img_back_top = aa.c(view, R.id.img_back_top, "field 'img_back_top'", AppCompatImageView.class);
        backTopView = view;
        backTopView.setOnClickListener(new w() {
            @Override
            public void a(View clicked) {
                target.backToTop();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorListNormalFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.loadStatusView = null;
        target.refreshLayout = null;
        target.anchorListRec = null;
        target.img_back_top = null;

        // Removing the listener drops the anonymous w, which holds a reference to the fragment.
        backTopView.setOnClickListener(null);
        backTopView = null;
    }
}
