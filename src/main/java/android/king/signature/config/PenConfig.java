package android.king.signature.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * The pen the canvas draws with: its size level (an index into PaintSettingWindow.PEN_SIZES) and
 * colour, kept between uses, and the colour of the toolbar icons.
 */
public class PenConfig {
    public static int PAINT_SIZE_LEVEL = 1;
    public static int PAINT_COLOR = Color.BLACK;
    public static int THEME_COLOR = Color.parseColor("#FF2F80ED");

    private static final String SP_NAME = "sign_pen";
    private static final String SIZE_LEVEL = "sizeLevel";
    private static final String COLOR = "color";

    public static int getPaintTextLevel(Context context) {
        return sp(context).getInt(SIZE_LEVEL, PAINT_SIZE_LEVEL);
    }

    public static void setPaintTextLevel(Context context, int level) {
        sp(context).edit().putInt(SIZE_LEVEL, level).apply();
    }

    public static int getPaintColor(Context context) {
        return sp(context).getInt(COLOR, PAINT_COLOR);
    }

    public static void setPaintColor(Context context, int color) {
        sp(context).edit().putInt(COLOR, color).apply();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
