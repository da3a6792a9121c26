/*
 * Connects IndexLeftFragment to its inflated layout. The constructor looks up the four profile
 * views into the fragment's fields and puts a debounced click listener on each of five rows; each
 * listener calls the matching intent method on the fragment. unbind undoes this, clearing the
 * fragment's fields and every listener so the fragment and the views stop referring to each other.
 */
package com.meltaria.plat_home_lib.page.left;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltaria.basekit.imageloader.fresco.SuperDraweeView;
import com.meltaria.plat_home_lib.R;

public class IndexLeftFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null here as the sign that bindings
     * were already cleared.
     */
    private IndexLeftFragment target;

    private View userBaseLayout;
    private View collectLayout;
    private View focusLayout;
    private View serverLayout;
    private View settingLayout;

    @UiThread
    public IndexLeftFragment_ViewBinding(IndexLeftFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source lacks the id or the view has another type; the
        // description string names the field in that error.
        target.img_user_icon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field \'img_user_icon\'", SuperDraweeView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", AppCompatTextView.class);
        target.img_user_gender = Utils.findRequiredViewAsType(source, R.id.img_user_gender, "field 'img_user_gender'", AppCompatImageView.class);
        target.tv_user_lab = Utils.findRequiredViewAsType(source, R.id.tv_user_lab, "field 'tv_user_lab'", AppCompatTextView.class);

        // The method name string appears only in the error raised when the row is missing; the
        // click itself runs through the listener object.
        userBaseLayout = Utils.findRequiredView(source, R.id.layout_user_base, "method 'intentUserSetting'");
        userBaseLayout.setOnClickListener(new UserInfoClickListener(this, target));
        collectLayout = Utils.findRequiredView(source, R.id.linear_collect, "method 'intentUserCollect'");
        collectLayout.setOnClickListener(new CollectClickListener(this, target));
        focusLayout = Utils.findRequiredView(source, R.id.linear_focus, "method 'intentUserFocus'");
        focusLayout.setOnClickListener(new FocusClickListener(this, target));
        serverLayout = Utils.findRequiredView(source, R.id.linear_server, "method 'intentUserServer'");
        serverLayout.setOnClickListener(new ServerClickListener(this, target));
        settingLayout = Utils.findRequiredView(source, R.id.linear_setting, "method 'intentSetting'");
        settingLayout.setOnClickListener(new SettingClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexLeftFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before anything else, so a second unbind throws
        // IllegalStateException at the check above instead of touching views that are already
        // nulled.
        this.target = null;

        target.img_user_icon = null;
        target.tv_user_name = null;
        target.img_user_gender = null;
        target.tv_user_lab = null;

        userBaseLayout.setOnClickListener(null);
        userBaseLayout = null;

        collectLayout.setOnClickListener(null);
        collectLayout = null;

        focusLayout.setOnClickListener(null);
        focusLayout = null;

        serverLayout.setOnClickListener(null);
        serverLayout = null;

        settingLayout.setOnClickListener(null);
        settingLayout = null;
    }
}
