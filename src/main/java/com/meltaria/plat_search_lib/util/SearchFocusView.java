/*
 * A follow toggle that takes its initial state from the "focused" XML attribute. It inflates
 * search_view_focus and shows the state through background, text colour and label. The flag is
 * read before the layout is inflated, so initView's call to setChecked styles the view once its
 * children exist. Later setChecked or toggle calls restyle it straight away.
 */
package com.meltaria.plat_search_lib.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.meltaria.plat_search_lib.R;

/**
 * 关注按钮
 */
public class SearchFocusView extends LinearLayout implements Checkable{

    private Context context;
    private View contentView;
    private AppCompatTextView textView;
    private boolean checked;


    public SearchFocusView(Context context) {
        this(context, null);
        this.context = context;
    }

    public SearchFocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public SearchFocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute is read before initView, because initView applies the stored flag. A
        // missing attribute means not followed.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchFocusView);
        if(typedArray != null){
            checked = typedArray.getBoolean(R.styleable.SearchFocusView_focused, false);
            typedArray.recycle();
        }
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout to the view, so contentView is this view
        // itself and tv_text is found inside it.
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_view_focus, this);
        textView = contentView.findViewById(R.id.tv_text);
        // The first styling happens here, once textView exists.
        setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // A call made before inflation only stores the flag. The styling is applied later by
        // initView.
        if(contentView != null){
            //background
            setBackground(this.checked ? getResources().getDrawable(R.drawable.search_shape_focus_ed) : getResources().getDrawable(R.drawable.search_shape_focus_normal));
            //textColor
            textView.setTextColor(this.checked ? getResources().getColor(R.color.t_1_7) : getResources().getColor(R.color.t_2));
            //text
            textView.setText(this.checked ? "已关注" : "+关注");
            // Asks Android to recompute the drawable state after the checked change.
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        // Flips the flag and restyles the background, colour and label through setChecked.
        setChecked(!checked);
    }
}
