// Stand-in for MagicIndicator's ScaleTransitionPagerTitleView, as the app's fork has it (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.ext.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text title: the selected one takes the selected colour, typeface and full size; the others the
 * normal colour and the minimum scale. Colour and size blend while the pager scrolls.
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    private int mSelectedColor;
    private int mNormalColor;
    private float mMinScale = 0.75f;
    private Typeface mSelectedTypeface;
    private final Typeface mNormalTypeface;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        mNormalTypeface = getTypeface();
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    public void setSelectedTypeface(Typeface typeface) {
        mSelectedTypeface = typeface;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        if (mSelectedTypeface != null) {
            setTypeface(mSelectedTypeface);
        }
        setScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTypeface(mNormalTypeface);
        setScale(mMinScale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) ARGB.evaluate(leavePercent, mSelectedColor, mNormalColor));
        setScale(1f + (mMinScale - 1f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) ARGB.evaluate(enterPercent, mNormalColor, mSelectedColor));
        setScale(mMinScale + (1f - mMinScale) * enterPercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
