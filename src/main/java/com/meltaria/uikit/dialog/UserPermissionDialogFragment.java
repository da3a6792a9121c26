/*
 * Shows the user agreement and privacy policy consent dialog. onCreateView inflates the layout,
 * attaches any negative and positive listeners, and builds a content text in which the two
 * bracketed titles become tappable links. Each link calls AgreementClickListener or
 * PrivacyClickListener through ClickableLinkSpan. BackKeyListener swallows the back key, and
 * outside touches cancel only while cancelOnTouchOutside is true, which leaves closing to those
 * touches or the caller's button listeners. The listeners and the outside-touch flag are read
 * while the view is set up, so they must be set before the dialog is shown.
 */
package com.meltaria.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.meltaria.uikit.R;

/**
 * 用户协议
 */
public class UserPermissionDialogFragment extends DialogFragment {
    public static final String AGREE_USER_PERMISSION_SP = "agree_user_permission_sp";
    public static final String AGREE_USER_PERMISSION_SP_NAME = "agree_user_permission_sp_name";

    private AppCompatTextView titleView;
    private AppCompatTextView contentView;
    private AppCompatTextView posView;
    private AppCompatTextView negView;

    private View.OnClickListener negListener, posListener;
    private android.content.DialogInterface.OnDismissListener dismissListener;
    private boolean cancelOnTouchOutside = true;

    public static UserPermissionDialogFragment newInstance() {
        final UserPermissionDialogFragment dialog = new UserPermissionDialogFragment();
        final Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * setupAgreementText
     * 1、用户协议
     * 2、隐私政策声明
     */
    private void setupAgreementText() {
        // The title is fixed text here, not taken from a setter or a resource.
        String titleTxt = "用户协议及隐私政策";

        titleView.setText(titleTxt);

        String txt = getContext().getResources().getString(R.string.label_protocol_remind);

        final SpannableStringBuilder builder = new SpannableStringBuilder(txt);

        //用户协议、隐私政策声明位置
        String name1 = "《用户协议》";
        // indexOf finds only the first occurrence; -1 means the resource text lacks the name, and
        // that link is then skipped below.
        int k1 = txt.indexOf(name1);

        // The link color comes from the application's resources, so both spans paint in
        // R.color.t_1.
        ClickableLinkSpan span1 = new ClickableLinkSpan(getActivity().getApplication(),
                getActivity().getApplication().getResources().getColor(R.color.t_1));

        span1.setClickListener(new AgreementClickListener(this, name1));

        String name2 = "《隐私政策声明》";
        int k2 = txt.indexOf(name2);
        ClickableLinkSpan span2 = new ClickableLinkSpan(getActivity().getApplication(),
                getActivity().getApplication().getResources().getColor(R.color.t_1));
        span2.setClickListener(new PrivacyClickListener(this, name2));

        if (k1 != -1) {
            // The span covers exactly the bracketed name; for example, if name1 starts at index 3,
            // its 6 characters give the range 3 to 9.
            builder.setSpan(span1, k1, k1 + name1.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (k2 != -1) {
            // name2 has 8 characters, so a match at index 20 spans 20 to 28.
            builder.setSpan(span2, k2, k2 + name2.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(builder);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Read in onCreateView, so this must be set before the view is created.
     */
    public void setPosListener(View.OnClickListener posListener) {
        this.posListener = posListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
        // A recreated dialog has lost its listeners and back does nothing, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_user_permission, container);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        negView = view.findViewById(R.id.tv_neg);
        posView = view.findViewById(R.id.tv_pos);

        // A listener left null attaches nothing, so that button gets no click handler from this
        // class.
        if (null != negListener)
            negView.setOnClickListener(negListener);

        if (null != posListener)
            posView.setOnClickListener(posListener);

        setupAgreementText();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        android.view.Window window = dialog.getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.7f;
        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With back swallowed, the dialog ends through an outside touch when that is enabled, or
        // through code the caller runs.
        getDialog().setOnKeyListener(new BackKeyListener(this));
        //Set whether it cancels outside of it or not
        getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public boolean isCancelOnTouchOutside() {
        return cancelOnTouchOutside;
    }

    public void setNegListener(View.OnClickListener negListener) {
        this.negListener = negListener;
    }

    /**
     * Set if this Dialog should cancel on touch outside of its window
     */
    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        // The flag is read once in onViewCreated, so a change after that point does not reach the
        // dialog.
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    //================================================================
    //                          点击文字响应
    //================================================================
    public interface OnLinkClickListener {
        void onClick();
    }

    /**
     * ClickableLinkSpan
     */
    class ClickableLinkSpan extends ClickableSpan {
        private OnLinkClickListener clickListener;
        private Context context;
        private int linkColor;

        public ClickableLinkSpan(Context context, int color) {
            this.context = context;
            this.linkColor = color;
        }

        public void setClickListener(OnLinkClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * Forwards the tap only when it comes from a TextView, and expects clickListener to have
         * been set, as setupAgreementText does for both spans.
         */
        @Override
        public void onClick(View widget) {
            if (widget instanceof TextView) {
                clickListener.onClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // After the default link styling is applied, the color is replaced, the underline
            // removed and any shadow cleared.
            super.updateDrawState(ds);
            ds.setColor(linkColor);
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

    private void noop() {
    }
}
