/*
 * Sets up a plain text view in code as a top-bar action: centred, 14sp grey text, 15dp padding on
 * the left and right and none above or below.
 */
package com.meltaria.plat_user_lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The clickable text on the right of a top bar, e.g. "跳过".
 */
public class UserRightView extends AppCompatTextView {

    public UserRightView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(Color.parseColor("#666666"));
        // Converts 15dp to pixels with the screen density, e.g. 45px at density 3. The cast drops
        // any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
    }
}
