/*
 * The view draws two concentric circles: a light grey ring at its edge and a filled dot inside it.
 * The setters give the dot's colour and size level, and until a setter is called onDraw reads
 * PenConfig's static fields on every draw.
 */
package android.king.signature.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.king.signature.config.PenConfig;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot showing a pen: its colour and, by its radius, its size level. Until they are set it shows
 * the current pen of PenConfig.
 */
public class CircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer paintColor;
    private Integer radiusLevel;

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
        invalidate();
    }

    public void setRadiusLevel(int radiusLevel) {
        this.radiusLevel = radiusLevel;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float max = Math.min(getWidth(), getHeight()) / 2f;
        int level = radiusLevel != null ? radiusLevel : PenConfig.PAINT_SIZE_LEVEL;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max - 1, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(paintColor != null ? paintColor : PenConfig.PAINT_COLOR);
        // The radius grows linearly with the level. In a 40-pixel view max is 20, so level 0 gives
        // 18 * 1 / 5 = 3.6 and the top level 4 gives 18, just inside the ring at 19.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                (max - 2) * (level + 1) / PaintSettingWindow.PEN_SIZES.length, paint);
    }
}
