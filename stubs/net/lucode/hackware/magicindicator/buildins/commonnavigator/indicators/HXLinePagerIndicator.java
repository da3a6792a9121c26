// Stand-in for the app's MagicIndicator fork's HXLinePagerIndicator (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

/** The line indicator filled with a left-to-right gradient of the given colours. */
public class HXLinePagerIndicator extends LinePagerIndicatorEx {
    private final int[] mColors;

    public HXLinePagerIndicator(Context context, int[] colors) {
        super(context);
        mColors = colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mColors != null && mColors.length > 1 && mLineRect.width() > 0) {
            mPaint.setShader(new LinearGradient(mLineRect.left, 0, mLineRect.right, 0, mColors, null, Shader.TileMode.CLAMP));
        } else if (mColors != null && mColors.length == 1) {
            mPaint.setColor(mColors[0]);
        }
        super.onDraw(canvas);
    }
}
