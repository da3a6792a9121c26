/*
 * Binds the views of UserPreferInitActivity's layout into its fields and clears them again,
 * following the ButterKnife Unbinder contract. The one-argument constructor looks views up from
 * the window's decor view, so it only works once the activity's content view is set. The
 * two-argument constructor finds each of the six views by id and class and throws if one is
 * missing or has the wrong type. unbind nulls those fields so the activity stops holding views,
 * and it may run only once.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltaria.plat_user_lib.R;
import com.meltaria.uikit.LoadingView;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.meltaria.uikit.topbar.QMUITopBar;

public class UserPreferInitActivity_ViewBinding implements Unbinder {
    private UserPreferInitActivity target;

    @UiThread
    public UserPreferInitActivity_ViewBinding(UserPreferInitActivity target) {
        // The decor view is the root of the whole window, so the lookup finds views anywhere in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        UserPreferInitActivity target = this.target;
        // target is cleared before the view fields, so a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.topBar = null;
            target.loadStatusView = null;
            target.user_prefer_init_rec_list = null;
            target.user_prefer_init_btn_next_step = null;
            target.user_prefer_init_btn_loading = null;
            target.user_prefer_init_tv_next_step = null;
        }
    }

    @UiThread
    public UserPreferInitActivity_ViewBinding(UserPreferInitActivity target, View view) {
        this.target = target;
        // The description string names the field in the exception message when the required view
        // is absent or of another type.
        target.topBar = Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
        target.loadStatusView = Utils.findRequiredViewAsType(view, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
        target.user_prefer_init_rec_list = Utils.findRequiredViewAsType(view, R.id.user_prefer_init_rec_list, "field 'user_prefer_init_rec_list'", RecyclerView.class);
        target.user_prefer_init_btn_next_step = Utils.findRequiredViewAsType(view, R.id.user_prefer_init_btn_next_step, "field 'user_prefer_init_btn_next_step'", LinearLayout.class);
        target.user_prefer_init_btn_loading = Utils.findRequiredViewAsType(view, R.id.user_prefer_init_btn_loading, "field 'user_prefer_init_btn_loading'", LoadingView.class);
        target.user_prefer_init_tv_next_step = Utils.findRequiredViewAsType(view, R.id.user_prefer_init_tv_next_step, "field 'user_prefer_init_tv_next_step'", AppCompatTextView.class);
    }
}
