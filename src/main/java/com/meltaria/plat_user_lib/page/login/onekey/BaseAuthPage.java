/*
 * Base for one-key login pages. It holds the owning activity, that activity's application context
 * and the verify helper, and offers a factory that builds the concrete page. Subclasses register
 * their listener and configs in showAuthPage, and release clears the auth listener, the UI click
 * listener and both kinds of custom config on the same helper. It also builds the "暂不登录" row that
 * subclasses hand to the helper as a custom control.
 */
package com.meltaria.plat_user_lib.page.login.onekey;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltaria.basekit.utinity.display.DensityUtil;
import com.meltaria.plat_user_lib.R;
import com.umeng.umverify.UMVerifyHelper;

/**
 * <b>project:</b> 抽象控制器<br>
 */
public abstract class BaseAuthPage implements AuthPageController {

    public Context context;
    public Activity activity;
    public UMVerifyHelper verifyHelper;

    public BaseAuthPage(Activity activity, UMVerifyHelper verifyHelper) {
        this.activity = activity;
        // Views built in createNotLoginView use this application context rather than the activity.
        this.context = activity.getApplicationContext();
        this.verifyHelper = verifyHelper;
    }

    /**
     * 返回AuthPageController对象
     *
     * @return 一键登录页控制器
     */
    public static AuthPageController create(Activity activity, UMVerifyHelper verifyHelper) {
        // The factory returns a new OneKeyAuthPage on every call.
        return new OneKeyAuthPage(activity, verifyHelper);

    }

    @Override
    public void release() {
        // 移除授权点击回调
        verifyHelper.setAuthListener(null);
        // 移除授权页控件点击的回调接口
        verifyHelper.setUIClickListener(null);
        // 移除自定义授权页的控件配置
        verifyHelper.removeAuthRegisterViewConfig();
        // 移除自定义授权页的XML配置
        verifyHelper.removeAuthRegisterXmlConfig();
    }

    /**
     * Does nothing by default; subclasses can override it.
     */
    @Override
    public void onResume() {
    }

    /**
     * 自定义“暂不登录” UI
     *
     * @param rightMarginDp 右边距（dp）
     * @return View 返回一个 View
     */
    protected View createNotLoginView(int rightMarginDp) {
        // Builds a horizontal row, centred vertically, holding the text and then a small arrow;
        // the RelativeLayout params set at the end decide where the row sits in its parent.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(context, 50));
        // Only the right margin is set, converted from dp to pixels, so a caller passing 25 gets
        // the row 25dp from the parent's right edge, 50dp tall.
        layoutParams.setMargins(0, 0, DensityUtil.dp2px(context, rightMarginDp), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        TextView textView = new TextView(context);
        textView.setText("暂不登录");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        layout.addView(textView);

        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.icon_arrow_little);
        // The arrow is 5dp wide and 8dp tall, and sits 5dp after the text.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                DensityUtil.dp2px(context, 5),
                DensityUtil.dp2px(context, 8));
        layoutParams1.setMarginStart(DensityUtil.dp2px(context, 5));
        imageView.setLayoutParams(layoutParams1);
        layout.addView(imageView);

        // These params carry a RelativeLayout rule, so the right alignment only has effect when
        // the row's parent is a RelativeLayout.
        layout.setLayoutParams(layoutParams);
        return layout;
    }

}
