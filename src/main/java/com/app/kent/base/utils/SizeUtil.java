/*
 * Converts dp to pixels, rounded: 45 dp at density 2 gives 90.
 */
package com.app.kent.base.utils;

import android.content.Context;

/**
 * Size conversions.
 */
public class SizeUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
