// Stand-in for MZCretin ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served): only the members this app calls.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;
import com.meltaria.app.R;

/**
 * Shows a text cut to its line limit with a "展开" link that shows it in full (and a "收起" link
 * back). A bound item keeps the state, so a recycled row shows it as it was left.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "\u2026 ";

    private final int mMaxLine;
    private final boolean mNeedContract;
    private final String mExpandText;
    private final String mContractText;
    private final int mExpandColor;
    private final int mContractColor;
    private String mContent = "";
    private StatusType mStatus = StatusType.STATUS_CONTRACT;
    private ExpandableStatusFix mModel;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        mMaxLine = ta.getInt(R.styleable.ExpandableTextView_ep_max_line, 4);
        mNeedContract = ta.getBoolean(R.styleable.ExpandableTextView_ep_need_contract, false);
        String expand = ta.getString(R.styleable.ExpandableTextView_ep_expand_text);
        String contract = ta.getString(R.styleable.ExpandableTextView_ep_contract_text);
        mExpandText = expand != null ? expand : context.getString(R.string.ep_expand_text);
        mContractText = contract != null ? contract : context.getString(R.string.ep_contract_text);
        mExpandColor = ta.getColor(R.styleable.ExpandableTextView_ep_expand_color, Color.parseColor("#999999"));
        mContractColor = ta.getColor(R.styleable.ExpandableTextView_ep_contract_color, Color.parseColor("#999999"));
        ta.recycle();
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Takes the state from (and later gives it back to) the item shown. */
    public void bind(ExpandableStatusFix model) {
        mModel = model;
        StatusType status = model == null ? null : model.getStatus();
        mStatus = status == null ? StatusType.STATUS_CONTRACT : status;
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::render);
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || lineCount(mContent, width) <= mMaxLine) {
            // not measured yet (onSizeChanged renders again), or short enough to show in full
            setText(mContent);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (mStatus == StatusType.STATUS_EXPAND) {
            text.append(mContent);
            if (mNeedContract) {
                text.append(' ');
                appendLink(text, mContractText, mContractColor, StatusType.STATUS_CONTRACT);
            }
        } else {
            Layout layout = makeLayout(mContent, width);
            int end = layout.getLineEnd(mMaxLine - 1);
            String tail = ELLIPSIS + mExpandText;
            while (end > 0 && lineCount(mContent.substring(0, end) + tail, width) > mMaxLine) {
                end--;
            }
            text.append(mContent.substring(0, end).replaceAll("\\s+$", "")).append(ELLIPSIS);
            appendLink(text, mExpandText, mExpandColor, StatusType.STATUS_EXPAND);
        }
        setText(text);
    }

    private void appendLink(SpannableStringBuilder text, String label, final int color, final StatusType next) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mStatus = next;
                if (mModel != null) {
                    mModel.setStatus(next);
                }
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private int lineCount(CharSequence text, int width) {
        return makeLayout(text, width).getLineCount();
    }

    @SuppressWarnings("deprecation")
    private Layout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
