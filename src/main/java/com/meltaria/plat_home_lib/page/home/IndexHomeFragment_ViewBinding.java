/*
 * Binds IndexHomeFragment to its layout. The constructor looks up three required views into the
 * fragment's fields and gives the left and search views debounced click listeners that call
 * openLeft and toSearchHome. unbind undoes all of this. A second call to unbind throws.
 */
package com.meltaria.plat_home_lib.page.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltaria.plat_home_lib.R;
import com.meltaria.uikit.CustomViewPager;
import com.meltaria.uikit.loadstatusview.LoadStatusView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexHomeFragment_ViewBinding implements Unbinder {
    /**
     * Not null from construction until unbind; null marks the bindings as cleared.
     */
    private IndexHomeFragment target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View imgLeftView;
    private View imgSearchView;

    @UiThread
    public IndexHomeFragment_ViewBinding(final IndexHomeFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(
                source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.loadStatusView = Utils.findRequiredViewAsType(
                source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
        target.viewPager = Utils.findRequiredViewAsType(
                source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_left, "method 'openLeft'");
        imgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_search, "method 'toSearchHome'");
        imgSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toSearchHome();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds the target already null and throws here.
        IndexHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are reset, so any later call sees that the
        // bindings are gone.
        this.target = null;

        target.magicIndicator = null;
        target.loadStatusView = null;
        target.viewPager = null;

        // Listeners are detached so the views no longer hold references back to the fragment.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        imgSearchView.setOnClickListener(null);
        imgSearchView = null;
    }
}
