/*
 * A text view that keeps a checked flag and reports it as the Android state_checked drawable
 * state, so state-list backgrounds and text colors can follow it. setChecked stores the flag and
 * calls refreshDrawableState, which in turn calls onCreateDrawableState to merge the checked state
 * in.
 */
package com.meltaria.plat_search_lib.util.orderview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class CheckableTextView extends AppCompatTextView implements Checkable {
    private boolean checked;
    /**
     * Shared single-entry state array that is merged into the view's drawable state while the flag
     * is set.
     */
    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that mergeDrawableStates has room to append
        // state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            TextView.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        checked = !checked;
    }
}
