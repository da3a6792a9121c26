/*
 * An image view whose drawable state carries one of four custom selector attributes, chosen by an
 * integer type. Layouts can set the starting type through styled attributes, and code can change
 * it with setType. Each change triggers a refresh, and the refresh rebuilds the state through
 * onCreateDrawableState, so a state-list drawable can show a different image for normal, selected,
 * up or down.
 */
package com.meltaria.plat_search_lib.util.orderview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.meltaria.plat_search_lib.R;

/**
 * 带有selector状态的图片
 *
 */
public class SelectorImageView extends AppCompatImageView {
    /**
     * Each array holds the single custom attribute that is merged in for one type.
     */
    final int[] typeAttrs = { R.attr.selector_type };
    final int[] normalAttrs = { R.attr.selector_type_normal };
    final int[] selectedAttrs = { R.attr.selector_type_selected };
    final int[] upAttrs = { R.attr.selector_type_up };
    final int[] downAttrs = { R.attr.selector_type_down };

    /**
     * TYPE_NORMAL is the starting value until the constructor or a caller sets another type.
     */
    private int type = TYPE_NORMAL;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SELECTED = 2;
    public static final int TYPE_UP = 3;
    public static final int TYPE_DOWN = 4;

    public SelectorImageView(Context context) {
        this(context, null);
    }

    public SelectorImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorImageView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads an integer from the XML attributes, falling back to TYPE_NORMAL when it is absent,
        // and applies it through setType so the drawable state is refreshed at once.
        TypedArray a = context.obtainStyledAttributes(attrs, typeAttrs);
        if (a != null) {
            int type = a.getInt(R.styleable.SearchSelectorImageView_selector_type_normal, TYPE_NORMAL);
            setType(type);
            a.recycle();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {

        // One extra slot is reserved because each known type merges exactly one attribute.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        // A type value outside 1 to 4 matches no case, so only the inherited states remain.
        switch (type) {
            case TYPE_NORMAL:
                mergeDrawableStates(drawableState, normalAttrs);
                break;
            case TYPE_SELECTED:
                mergeDrawableStates(drawableState, selectedAttrs);
                break;
            case TYPE_UP:
                mergeDrawableStates(drawableState, upAttrs);
                break;
            case TYPE_DOWN:
                mergeDrawableStates(drawableState, downAttrs);
                break;
        }

        return drawableState;
    }

    /**
     * Any int is accepted and stored.
     */
    public void setType(int type) {
        // The refresh is needed because onCreateDrawableState reads this field only when the
        // drawable state is rebuilt.
        this.type = type;
        refreshDrawableState();
    }
}
