/*
 * A checkable follow button: a LinearLayout that inflates anchor_view_focus into itself and
 * repaints its background, add icon and label when the checked state changes. Every constructor
 * chains to the three-argument one. That constructor reads the focused XML attribute into checked
 * before inflating, and initView then applies that state through setChecked. toggle and outside
 * setChecked calls take the same path, so the views follow checked.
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

public class FocusView extends LinearLayout implements Checkable {

	private View contentView;
	private Context context;
	private AppCompatImageView addIcon;
	private AppCompatTextView textView;
	public FocusView(Context context) {
		this(context, null);
		this.context = context;
	}
	public FocusView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public FocusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// focused defaults to false when the attribute is absent from the XML.
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.FocusView);
		if (a != null) {
			checked = a.getBoolean(R.styleable.FocusView_focused, false);
			a.recycle();
		}
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.anchor_view_focus, this);
		addIcon = contentView.findViewById(R.id.img_add);
		textView = contentView.findViewById(R.id.tv_text);
		setChecked(checked);
	}
	/**
	 * Written directly in the constructor before initView runs, then kept in step by setChecked;
	 * isChecked only reads it.
	 */
	private boolean checked;

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean isChecked) {
		this.checked = isChecked;
		// Before inflation only the flag is stored; initView's own setChecked call then draws it.
		if(contentView != null){
			setBackground(checked? getResources().getDrawable(R.drawable.anchor_shape_focus_ed)
					:getResources().getDrawable(R.drawable.anchor_shape_focus_normal));
			// The add icon is removed from the layout when followed and shown otherwise, while the
			// label switches between the followed and follow-now texts.
			addIcon.setVisibility(checked?GONE:VISIBLE);
			textView.setTextColor(checked?getResources().getColor(R.color.t_4) : getResources().getColor(R.color.t_4));
			textView.setText(checked? "已关注" : "立即关注");
			refreshDrawableState();
		}
	}

	@Override
	public void toggle() {
		// flips the state and refreshes the views through setChecked
		setChecked(!checked);
	}
}
