/*
 * A follow button: a LinearLayout that holds an inflated text view and implements Checkable, with
 * the checked state choosing its background, text colour and label. Every constructor chains to
 * the three-argument one. That constructor reads the initial state from the focused attribute
 * (false by default) and then inflates the layout. setChecked restyles only after inflation has
 * set layout.
 */
package com.meltaria.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class FocusView extends LinearLayout implements Checkable {
    private AppCompatTextView textView;
    private View layout;
    private boolean checked;
    private Context context;

    public FocusView(Context context) {
        this(context, null);
        this.context = context;
    }


    public FocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取自定义属性和默认值
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FocusView);
        if (array != null) {
            checked = array.getBoolean(R.styleable.FocusView_focused, false);
            array.recycle();  // 注意回收
        }
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views to this view and returns this
        // FocusView itself.
        layout = layoutInflater.inflate(R.layout.view_focus, this);
        textView = layout.findViewById(R.id.tv_text);
        // Runs after textView is found, so the state read from XML is applied to the newly
        // inflated views.
        setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // 视图未初始化时只记录状态
        if (layout != null) {
            setBackground(this.checked ? getResources().getDrawable(R.drawable.shape_focus_ed) :
                    getResources().getDrawable(R.drawable.shape_focus_normal));
            textView.setTextColor(this.checked ? getResources().getColor(R.color.t_1_7) :
                    getResources().getColor(R.color.t_2));
            // Checked shows "已关注" on shape_focus_ed in colour t_1_7; unchecked shows "+关注" on
            // shape_focus_normal in t_2.
            textView.setText(this.checked ? "已关注" : "+关注");
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        // Flips the flag and restyles the background and text through setChecked.
        setChecked(!checked);
    }
}
