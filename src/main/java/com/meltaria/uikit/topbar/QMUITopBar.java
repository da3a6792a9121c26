/*
 * Lays out a top bar with RelativeLayout rules. Left buttons chain rightward from the left edge
 * and right views chain leftward from the right edge. Each new view is placed relative to the id
 * of the view added just before it on the same side, which two fields remember. The title is one
 * TextView, created on the first setTitle call and centred in the parent; later calls only change
 * its text. The rules find the previous view by its id, so each id passed in needs to be distinct
 * within the bar.
 */
package com.meltaria.uikit.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meltaria.uikit.R;

/**
 * Top bar: image buttons and views added from the left and from the right, the title centred.
 */
public class QMUITopBar extends RelativeLayout {
    /**
     * NO_ID until the first view on that side is added; while it is NO_ID the new view aligns to
     * the parent edge instead of to a neighbour.
     */
    private int leftLastViewId = View.NO_ID;
    private int rightLastViewId = View.NO_ID;
    private TextView titleView;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds an image button with the given icon and view id after the left views added before.
     */
    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(drawableResId);
        // Drops the default button background so that only the icon and its padding show.
        button.setBackground(null);
        // 12 dp of horizontal padding, for example 36 px at a density of 3.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Example: the first call aligns to the parent's left; a second call with id B places B
        // RIGHT_OF the first id.
        if (leftLastViewId == View.NO_ID) {
            params.addRule(ALIGN_PARENT_LEFT);
        } else {
            params.addRule(RIGHT_OF, leftLastViewId);
        }
        button.setId(viewId);
        // Remembered so that the next left button chains to this one.
        leftLastViewId = viewId;
        addView(button, params);
        return button;
    }

    /**
     * Adds a view with the given id before (to the left of) the right views added before.
     */
    public void addRightView(View view, int viewId) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (rightLastViewId == View.NO_ID) {
            params.addRule(ALIGN_PARENT_RIGHT);
        } else {
            // LEFT_OF makes right views grow inward: the second one sits to the left of the first.
            params.addRule(LEFT_OF, rightLastViewId);
        }
        view.setId(viewId);
        rightLastViewId = viewId;
        addView(view, params);
    }

    public TextView setTitle(String title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setSingleLine(true);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.t_1));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Centred on the whole bar rather than between the side views.
            params.addRule(CENTER_IN_PARENT);
            addView(titleView, params);
        }
        titleView.setText(title);
        return titleView;
    }
}
