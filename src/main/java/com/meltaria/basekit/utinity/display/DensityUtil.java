/*
 * Converts dp to pixels and reads the screen width, both from the display metrics.
 */
package com.meltaria.basekit.utinity.display;

import android.content.Context;

/** dp to px and the screen width. */
public class DensityUtil {

    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 is 27.5, giving
        // 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (double) dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
