/*
 * Builds a generic prompt dialog with an optional icon, title, content, two action buttons and a
 * close button, all configured through setters before it is shown. The setters only store values
 * in fields. refreshViews, called once from onCreateView, turns them into visibility, text and
 * click listeners, so changes made after the view exists are not shown. Each element starts hidden
 * and appears only when its value is set, and the button row and its dividers follow from which
 * button texts are present. onCreate, onViewCreated and onStart set the style, outside-touch
 * cancel, size and dim, and dismissal is forwarded to an optional listener.
 */
package com.meltaria.uikit.dialog;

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
 * 提示 Dialog
 */
public class DialogBaseFragment extends DialogFragment {

    public static DialogBaseFragment newInstance() {
        // The arguments are set but empty. All configuration lives in unsaved fields, so a
        // recreated instance has every element hidden.
        DialogBaseFragment dialogBaseFragment = new DialogBaseFragment();
        Bundle bundle = new Bundle();
        dialogBaseFragment.setArguments(bundle);
        return dialogBaseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_base, container);
        remindImage = view.findViewById(R.id.view_dialog_img_remind);
        titleView = view.findViewById(R.id.view_dialog_tv_title);
        contentView = view.findViewById(R.id.view_dialog_tv_content);
        buttonLayout = view.findViewById(R.id.view_dialog_btn_base);
        negativeButton = view.findViewById(R.id.view_dialog_btn_neg);
        positiveButton = view.findViewById(R.id.view_dialog_btn_pos);
        closeButton = view.findViewById(R.id.view_dialog_btn_close);
        horizontalDivider = view.findViewById(R.id.view_horizontal);
        verticalDivider = view.findViewById(R.id.view_vertical);
        // Runs only after every lookup above, because refreshViews writes to all of these views.
        refreshViews();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 点击外部可以dismiss
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    private AppCompatImageView remindImage;
    private AppCompatTextView titleView;
    private AppCompatTextView contentView;
    private LinearLayout buttonLayout;
    private AppCompatTextView negativeButton;
    private AppCompatTextView positiveButton;
    private AppCompatImageView closeButton;
    private View horizontalDivider;
    private View verticalDivider;

    /**
     * Nullable so that "no icon" can be told apart from any resource ID; refreshViews shows the
     * icon only when this is non-null.
     */
    private Integer iconResId;
    /**
     * When both forms are set, the plain title wins over titleSpan, and content likewise wins over
     * contentSpan.
     */
    private String title;
    private SpannableString titleSpan;
    private String content;
    private SpannableString contentSpan;
    private String negativeText;
    private String positiveText;
    /**
     * Used only to decide whether the close button is visible: null or empty text hides it.
     */
    private String closeText;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    private View.OnClickListener closeListener;

    /**
     * 配置提醒图标
     * @param icon 资源ID
     */
    public void setIcon(Integer icon) {
        this.iconResId = icon;
    }

    /**
     * 配置标题
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 配置标题
     * @param titleSpan 标题
     */
    public void setTitleSpan(SpannableString titleSpan) {
        this.titleSpan = titleSpan;
    }

    /**
     * 配置内容
     * @param content 内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 配置内容
     * @param contentSpan 内容
     */
    public void setContentSpan(SpannableString contentSpan) {
        this.contentSpan = contentSpan;
    }

    /**
     * 配置消极按钮
     * @param text 按钮文字
     * @param clickListener 监听器
     */
    public void setNegativeButton(String text, View.OnClickListener clickListener) {
        this.negativeText = text;
        this.negativeListener = clickListener;
    }

    /**
     * 配置积极按钮
     * @param text 按钮文字
     * @param clickListener 监听器
     */
    public void setPositiveButton(String text, View.OnClickListener clickListener) {
        this.positiveText = text;
        this.positiveListener = clickListener;
    }

    /**
     * 配置关闭按钮
     * @param text 按钮文字
     * @param clickListener 监听器
     */
    public void setCloseButton(String text, View.OnClickListener clickListener) {
        // A listener given without text is still attached, but the close button stays hidden, so
        // it cannot be tapped.
        this.closeText = text;
        this.closeListener = clickListener;
    }

    /**
     * 刷新生效各个子视图
     */
    private void refreshViews() {
        // Each element is hidden first and shown only if configured, so the result does not depend
        // on the layout's default visibility.
        remindImage.setVisibility(View.GONE);
        if (iconResId != null) {
            remindImage.setVisibility(View.VISIBLE);
            remindImage.setBackgroundResource(iconResId);
        }
        titleView.setVisibility(View.GONE);
        // Checks for null, not empty: an empty title string still shows the title view with no
        // text and keeps titleSpan from being used.
        if (title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        else if (titleSpan != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleSpan);
        }
        contentView.setVisibility(View.GONE);
        if (content != null) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        }
        else if (contentSpan != null) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(contentSpan);
        }

        // 对消极/积极按钮容器做 visiable 操作
        buttonLayout.setVisibility(View.GONE);
        // The row depends on null checks but the buttons on emptiness. For example, negativeText
        // "" with positiveText null shows the row and horizontal divider but neither button.
        if (negativeText == null && positiveText == null) {
            buttonLayout.setVisibility(View.GONE);
            horizontalDivider.setVisibility(View.GONE);
        }
        else {
            buttonLayout.setVisibility(View.VISIBLE);
            horizontalDivider.setVisibility(View.VISIBLE);

            // Each button appears only for non-empty text, and its text is set only in that case.
            negativeButton.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(negativeText)) {
                negativeButton.setVisibility(View.VISIBLE);
                verticalDivider.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeText);
            }
            else {
                verticalDivider.setVisibility(View.GONE);
            }

            // This block runs last, so the vertical divider ends visible only when both positiveText
            // and negativeText are non-empty.
            positiveButton.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(positiveText)) {
                positiveButton.setVisibility(View.VISIBLE);
                verticalDivider.setVisibility(TextUtils.isEmpty(negativeText) ? View.GONE : View.VISIBLE);
                positiveButton.setText(positiveText);
            }
            else {
                verticalDivider.setVisibility(View.GONE);
            }
        }

        // 对关闭按钮做 visiable 操作
        closeButton.setVisibility(View.GONE);
        // The close button is an image view, so closeText only switches its visibility.
        if (!TextUtils.isEmpty(closeText)) {
            closeButton.setVisibility(View.VISIBLE);
        }

        // 绑定监听器
        if (negativeListener != null) {
            // Nothing here dismisses the dialog on a button tap, so a given listener has to call
            // dismiss itself if closing is wanted. A null listener leaves the button with no click
            // handler.
            negativeButton.setOnClickListener(negativeListener);
        }
        if (positiveListener != null) {
            positiveButton.setOnClickListener(positiveListener);
        }
        if (closeListener != null) {
            closeButton.setOnClickListener(closeListener);
        }
    }

    @Override
    public void onStart() {
        // Runs on every start, so size, dim and gravity are reapplied each time the dialog becomes
        // visible.
        super.onStart();

        // set dialog 位置和大小
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 背景变暗 0，1f
        lp.dimAmount = 0.7f;
        // 调节屏幕宽高
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // Applies the dimAmount and gravity written to lp; without this call only the size from
        // setLayout would change.
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    ///////////////////////////////////////////////////////
    // 对 dialog 事件的响应
    ///////////////////////////////////////////////////////

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * 注册弹出框关闭监听器
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first, then the optional listener receives the same dialog.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
