/*
 * The popup's whole layout is built in code: a padded white column holding a row of colour
 * swatches and a row of size dots, each a 36 dp CircleView. A tap writes its choice both to
 * PenConfig's static field and to its SharedPreferences, then calls the listener if one is set. A
 * colour tap also recolours every size dot, so the sizes preview the chosen colour.
 */
package android.king.signature.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.king.signature.config.PenConfig;
import android.king.signature.util.DisplayUtil;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * The pen settings: a row of colours and a row of sizes. A pick becomes the pen kept in PenConfig
 * and goes to the listener.
 */
public class PaintSettingWindow extends PopupWindow {
    /** Stroke widths in pixels, by size level. */
    public static final int[] PEN_SIZES = {3, 6, 9, 12, 15};
    private static final int[] PEN_COLORS = {Color.BLACK, Color.RED, Color.BLUE, 0xFF38C24B, 0xFFEB5E00};

    public interface OnSettingListener {
        void onColorSetting(int color);

        void onSizeSetting(int sizeLevel);
    }

    private OnSettingListener settingListener;

    public PaintSettingWindow(Activity activity) {
        super(activity);
        int item = DisplayUtil.dip2px(activity, 36);
        int padding = DisplayUtil.dip2px(activity, 8);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout colorRow = new LinearLayout(activity);
        LinearLayout sizeRow = new LinearLayout(activity);
        // The colour listeners read this list, which only the size loop below fills. Taps come
        // after the constructor returns, so by then the list holds every size dot.
        ArrayList<CircleView> sizeViews = new ArrayList<>();
        for (int color : PEN_COLORS) {
            CircleView view = new CircleView(activity);
            view.setPaintColor(color);
            // Every swatch is drawn at the top level, the largest dot.
            view.setRadiusLevel(PEN_SIZES.length - 1);
            view.setOnClickListener(v -> {
                PenConfig.PAINT_COLOR = color;
                PenConfig.setPaintColor(activity, color);
                for (CircleView sizeView : sizeViews) {
                    sizeView.setPaintColor(color);
                }
                if (settingListener != null) {
                    settingListener.onColorSetting(color);
                }
            });
            // Each swatch is item pixels square, for example 72 at density 2.
            colorRow.addView(view, item, item);
        }
        for (int i = 0; i < PEN_SIZES.length; i++) {
            // A fresh copy of i for the lambda to capture, since the loop variable changes.
            int level = i;
            CircleView view = new CircleView(activity);
            view.setRadiusLevel(level);
            view.setOnClickListener(v -> {
                PenConfig.PAINT_SIZE_LEVEL = level;
                PenConfig.setPaintTextLevel(activity, level);
                if (settingListener != null) {
                    settingListener.onSizeSetting(level);
                }
            });
            sizeViews.add(view);
            sizeRow.addView(view, item, item);
        }
        content.addView(colorRow);
        content.addView(sizeRow);
        setContentView(content);
        // WRAP_CONTENT sizes the popup to the two rows plus their padding.
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    public void setSettingListener(OnSettingListener settingListener) {
        this.settingListener = settingListener;
    }

    /** Readies the window to open over the top right of its anchor, closing on a tap outside it. */
    public void popAtTopRight() {
        // Outside touches dismiss the popup once a background is set. Neither call shows or places
        // the window; the caller does that.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
