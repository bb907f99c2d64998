package android.king.signature.util;

import android.view.View;
import android.view.ViewGroup;

public class SystemUtil {

    /**
     * A measure spec for a popup's content from the popup's width or height: WRAP_CONTENT measures
     * freely, any other value exactly.
     */
    public static int makeDropDownMeasureSpec(int measureSpec) {
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), View.MeasureSpec.EXACTLY);
    }
}
