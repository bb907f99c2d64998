package android.king.signature.util;

import android.content.Context;

public class DisplayUtil {

    /** dp to pixels, rounded: 45 dp at density 2 gives 90. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
