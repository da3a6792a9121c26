/*
 * A checkable follow button: a LinearLayout that inflates anchor_view_focus into itself and, on
 * each setChecked after inflation, swaps its background, hides the add icon when checked and
 * switches the label between "已关注" and "立即关注". The starting state comes from the focused XML
 * attribute, defaulting to false. toggle, isChecked and setChecked implement Checkable over the
 * mChecked flag.
 */
package com.meltaria.plat_anchor_lib.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.meltaria.plat_anchor_lib.R;

public class FocusViewAnchor extends LinearLayout implements Checkable {

    private AppCompatImageView addIcon;
    private AppCompatTextView textView;
    /**
     * Read from XML before the child views exist; initView applies it through setChecked once
     * inflation is done.
     */
    private boolean mChecked;
    private View contentView;
    private Context context;

    public FocusViewAnchor(Context context) {
        this(context, null);
        this.context = context;
    }

    public FocusViewAnchor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Both shorter constructors chain here, so attribute reading and inflation happen once per
     * view.
     */
    public FocusViewAnchor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FocusViewAnchor);
        if (a != null) {
            mChecked = a.getBoolean(R.styleable.FocusViewAnchor_focused, false);
            a.recycle();
        }
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children directly under this
        // LinearLayout, so contentView is this view itself.
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.anchor_view_focus, this);
        addIcon = contentView.findViewById(R.id.img_add);
        textView = contentView.findViewById(R.id.tv_text);
        setChecked(mChecked);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        // Before initView has inflated the children, only the flag is stored and the views are
        // left untouched.
        if (this.contentView != null) {
            setBackground(
                    mChecked
                            ? this.getResources().getDrawable(R.drawable.anchor_shape_focus_ed)
                            : getResources().getDrawable(R.drawable.anchor_shape_focus_normal)
            );
            addIcon.setVisibility(mChecked ? GONE : VISIBLE);
            textView.setTextColor(
                    mChecked
                            ? this.getResources().getColor(R.color.t_4)
                            : this.getResources().getColor(R.color.t_4)
            );
            textView.setText(mChecked ? "已关注" : "立即关注");
            refreshDrawableState();
        }
    }

    // Flips the state and redraws the view through setChecked.
    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
