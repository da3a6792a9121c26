/*
 * Shows the user agreement and privacy prompt. It has a fixed title, content text from resources
 * in which the two bracketed document names become tappable links passed to
 * SchemeNavigator.openH5Page, and negative and positive buttons whose listeners the caller
 * supplies. The back key is consumed so it cannot close the dialog, and outside-touch cancel
 * follows a field that defaults to true. onCreateView and onViewCreated each read the listeners
 * and that flag once, so the caller must set them before the view is created.
 */
package com.meltaria.uikit.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.meltaria.uikit.R;
import com.meltaria.basekit.a.b.SchemeNavigator;

/**
 * 提示用户同意权限的 DialogFragment
 */
public class DialogUserPermissionFragment extends DialogFragment {

    public static final String AGREE_PERMISSION_SP_NAME = "agree_user_permission_sp_name";
    public static final String AGREE_PERMISSION_SP_KEY = "agree_user_permission_sp";

    /**
     * The arguments stay empty. Listeners and the outside-touch flag are plain fields, so they
     * must be set before showing and are lost on recreation, which closes the dialog.
     */
    public static DialogUserPermissionFragment newInstance() {
        DialogUserPermissionFragment dialogFragment = new DialogUserPermissionFragment();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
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
        super.onDismiss(dialog);
        // Calls the optional listener after the base dismissal, for every route that closes the
        // dialog.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Read only in onCreateView. With no listener the button does nothing, and since back is
     * blocked, the dialog may only close by an outside touch.
     */
    public void setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_user_permission, container);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        negativeButton = view.findViewById(R.id.tv_neg);
        positiveButton = view.findViewById(R.id.tv_pos);

        // 绑定监听器
        if (negativeListener != null) {
            negativeButton.setOnClickListener(negativeListener);
        }
        if (positiveListener != null) {
            positiveButton.setOnClickListener(positiveListener);
        }
        // Called after the lookups because bindContent writes the title and content views.
        bindContent();
        return view;
    }

    private AppCompatTextView titleView;
    private AppCompatTextView contentView;
    private AppCompatTextView positiveButton;
    private AppCompatTextView negativeButton;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;

    private void bindContent() {
        // 设置标题
        titleView.setText("用户协议及隐私政策");

        // 设置内容
        // 1.全部内容
        String text2 = getContext().getResources().getString(R.string.label_protocol_remind);
        // Spans are placed on a copy of text2, and their positions come from indexOf on that same
        // string, so the offsets line up.
        SpannableStringBuilder style = new SpannableStringBuilder(text2);
        // 2.协议文本点击区域和动作
        String text2Tmp1 = "《用户协议》";
        // indexOf gives -1 when the resource text lacks this name, and the span is then skipped
        // below rather than placed at a wrong position.
        int start1 = text2.indexOf(text2Tmp1);
        // Each link gets its own span instance so it carries its own click target; both use the
        // application context and a color resolved here.
        AgreementLinkSpan agreementLinkSpan = new AgreementLinkSpan(  // 用户协议
                getActivity().getApplication(),
                getActivity().getApplication().getResources().getColor(R.color.t_1)
        );
        agreementLinkSpan.setClickListener(new LinkClickListener() {
            @Override
            public void onLinkClick() {
                // Each tap builds a fresh bundle, so the two links never share title or url
                // extras.
                Bundle bundle = new Bundle();
                bundle.putString("x5_jump_title", "《用户协议》");
                bundle.putString("x5_jump_url", "http://app.example/#/agreement2");
                SchemeNavigator.openH5Page(getActivity(), 1, bundle);
            }
        });
        // 3.隐私协议
        String text2Tmp2 = "《隐私政策声明》";
        int start2 = text2.indexOf(text2Tmp2);
        AgreementLinkSpan agreementLinkSpan1 = new AgreementLinkSpan(  // 隐私政策
                getActivity().getApplication(),
                getActivity().getApplication().getResources().getColor(R.color.t_1)
        );
        agreementLinkSpan1.setClickListener(new LinkClickListener() {
            @Override
            public void onLinkClick() {
                Bundle bundle = new Bundle();
                bundle.putString("x5_jump_title", "《隐私政策声明》");
                bundle.putString("x5_jump_url", "http://app.example/#/agreement3");
                SchemeNavigator.openH5Page(getActivity(), 1, bundle);
            }
        });

        // 4. 设置包含部分
        if (start1 != -1) {
            // The end offset is the length of the searched name. 《用户协议》 is 6 characters, so a
            // match at index 10 covers 10 to 16. SPAN_INCLUSIVE_EXCLUSIVE extends the link to text
            // inserted at its start but not at its end.
            style.setSpan(agreementLinkSpan, start1, start1 + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (start2 != -1) {
            // 《隐私政策声明》 is 8 characters long, hence start2 + 8.
            style.setSpan(agreementLinkSpan1, start2, start2 + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpans,
        // so neither link would open.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(style);

    }

    /**
     * A clickable span drawn in a fixed color without underline that hands taps to a
     * LinkClickListener. As an inner class, each instance holds a reference to the fragment.
     */
    class AgreementLinkSpan extends ClickableSpan {
        private Context context;
        private LinkClickListener clickListener;
        private int linkColor;

        public AgreementLinkSpan(Context context, int linkColor) {
            this.context = context;
            this.linkColor = linkColor;
        }

        @Override
        public void onClick(View widget) {
            // Taps are forwarded only when the span sits in a TextView. clickListener must be set
            // before the first tap, as bindContent does right after construction.
            if (widget instanceof TextView) {
                clickListener.onLinkClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super sets the link color and underline on the paint; the calls after it replace the
            // color with linkColor and remove the underline and any shadow.
            super.updateDrawState(ds);
            ds.setColor(linkColor);
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }

        public void setClickListener(LinkClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }

    public interface LinkClickListener {
        void onLinkClick();
    }

    /**
     * Read once in onViewCreated, so changing it through setCanceledOnTouchOutside2 after that has
     * no effect on the dialog already built.
     */
    private boolean canceledOnTouchOutside = true;

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public void setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning true for the back key consumes every back event, both down and up, so back
        // never cancels the dialog; other keys fall through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the Dialog is built, which is why it sits in onCreate ahead of
        // the recreation check.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
        // A recreated dialog has lost its listeners and back does nothing, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // set dialog 位置和大小
        Window dialogWindow = getDialog().getWindow();
        // The dim and gravity written to lp take effect only through the setAttributes call that
        // ends this method.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 背景变暗 0，1f
        lp.dimAmount = 0.7f;
        // 调节屏幕宽高
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // Centers the dialog vertically, since setLayout fixes the width to the screen and the
        // height to the content.
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 什么都不做.
     */
    private void doNothing() { }
}
