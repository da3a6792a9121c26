/*
 * Shows a centered, dimmed dialog whose icon, title, content, two action buttons and close icon
 * are each shown or hidden from values stored by the setters. The setters only store fields, and
 * updateViews applies them once, from onCreateView. Every setter except setOnDismissListener must
 * therefore be called before the view is created, and later calls change nothing on screen.
 * onStart sizes and dims the window, onViewCreated enables cancel on outside touch, and onDismiss
 * forwards to the optional dismiss listener.
 */
package com.meltaria.uikit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.meltaria.uikit.R;

/**
 * 简版  Dialog
 */
public class BaseDialogFragment2 extends DialogFragment {
    /**
     * 头部图标
     */
    private AppCompatImageView iconView;
    /**
     * 标题文字
     */
    private AppCompatTextView titleView;
    /**
     * 文字内容
     */
    private AppCompatTextView contentView;
    /**
     * 按钮区域群组
     */
    private LinearLayout buttonLayout;
    /**
     * 左按钮
     */
    private AppCompatTextView negButton;
    /**
     * 右按钮
     */
    private AppCompatTextView posButton;
    /**
     * 只能退出
     */
    private AppCompatImageView closeButton;
    /**
     * 水平线
     */
    private View horizontalLine;
    /**
     * 垂线
     */
    private View verticalLine;
    //==================================
    //=         变量控制区域         =
    //==================================
    private Integer iconResId;
    /**
     * When both title and titleSpannable are set, updateViews shows the plain title; content and
     * contentSpannable follow the same rule.
     */
    private String title;
    private SpannableString titleSpannable;
    private String content;
    private SpannableString contentSpannable;
    /**
     * closeText only decides whether the close icon is visible; updateViews never sets it as text
     * anywhere.
     */
    private String negText, posText, closeText;
    private View.OnClickListener negListener, posListener, closeListener;

    /**
     * The arguments bundle stays empty, and none of the values given to the setters are put into
     * it.
     */
    public static BaseDialogFragment2 newInstance() {
        BaseDialogFragment2 fg = new BaseDialogFragment2();
        Bundle bundle = new Bundle();
        fg.setArguments(bundle);
        return fg;
    }

    /**
     * Each view is first hidden and then shown only when its value is present, so a null value
     * leaves that view gone.
     */
    private void updateViews() {
        iconView.setVisibility(View.GONE);
        if (iconResId != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setBackgroundResource(iconResId);
        }

        titleView.setVisibility(View.GONE);
        if (title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else if (titleSpannable != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleSpannable);
        }

        contentView.setVisibility(View.GONE);
        if (content != null) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        } else if (contentSpannable != null) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(contentSpannable);
        }

        buttonLayout.setVisibility(View.GONE);

        // The button area appears when either text is non-null, but each button needs a non-empty
        // text; for example negText "" with posText null shows the area and the horizontal line
        // with no buttons in it.
        if (negText != null || posText != null) {
            buttonLayout.setVisibility(View.VISIBLE);
            horizontalLine.setVisibility(View.VISIBLE);
            negButton.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(negText)){
                negButton.setVisibility(View.VISIBLE);
                verticalLine.setVisibility(View.VISIBLE);
                negButton.setText(negText);
            }else {
                verticalLine.setVisibility(View.GONE);
            }
            // The pos check runs last and decides the vertical line: it is visible only when
            // both texts are non-empty. For example, neg "Cancel" with pos null hides it.
            posButton.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(posText)){
                posButton.setVisibility(View.VISIBLE);
                verticalLine.setVisibility(TextUtils.isEmpty(negText) ? View.GONE : View.VISIBLE);
                posButton.setText(posText);
            }else {
                verticalLine.setVisibility(View.GONE);
            }
        }else {
            buttonLayout.setVisibility(View.GONE);
            horizontalLine.setVisibility(View.GONE);
        }

        closeButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(closeText)) {
            closeButton.setVisibility(View.VISIBLE);
        }

        // A null listener attaches nothing, so that button gets no click handler from this class.
        if (negListener != null)
            negButton.setOnClickListener(negListener);
        if (posListener != null)
            posButton.setOnClickListener(posListener);
        if (closeListener != null)
            closeButton.setOnClickListener(closeListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here in onCreate, before the dialog is built, for it to take
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Every view is looked up before updateViews runs, since it touches each one of them.
        View rootView = inflater.inflate(R.layout.dialog_layout_base, container);
        iconView = rootView.findViewById(R.id.view_dialog_img_remind);
        titleView = rootView.findViewById(R.id.view_dialog_tv_title);
        contentView = rootView.findViewById(R.id.view_dialog_tv_content);
        buttonLayout = rootView.findViewById(R.id.view_dialog_btn_base);
        negButton = rootView.findViewById(R.id.view_dialog_btn_neg);
        posButton = rootView.findViewById(R.id.view_dialog_btn_pos);
        closeButton = rootView.findViewById(R.id.view_dialog_btn_close);
        horizontalLine = rootView.findViewById(R.id.view_horizontal);
        verticalLine = rootView.findViewById(R.id.view_vertical);

        updateViews();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The caller's listener runs after the fragment's own dismiss handling.
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window spans the full width, wraps its height, is centered and dims what lies behind
        // it by 0.7.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.7f;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //监听触摸外围取消
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * 取消监听
     */
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * The listener is read at dismiss time, so unlike the view setters it can still be set after
     * the dialog is shown.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * The resource id is applied as the icon's background, not as its image source.
     */
    public void setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSpannable(SpannableString titleSpannable) {
        this.titleSpannable = titleSpannable;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentSpannable(SpannableString contentSpannable) {
        this.contentSpannable = contentSpannable;
    }

    public void setNegButton(String text, View.OnClickListener listener) {
        this.negText = text;
        this.negListener = listener;
    }

    public void setPosButton(String text, View.OnClickListener listener) {
        this.posText = text;
        this.posListener = listener;
    }

    /**
     * A non-empty text makes the close icon visible; the listener is attached only when it is
     * non-null.
     */
    public void setCloseButton(String text, View.OnClickListener listener) {
        this.closeText = text;
        this.closeListener = listener;
    }
}
