/*
 * Draws a percentage ring sized to the view. setProgress stores the value and invalidates. Each
 * onDraw then recomputes the stroke and bounds from the current size, paints the full track, and
 * paints the progress arc over it.
 */
package com.briridex.app.yincai.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.briridex.app.yincai.R;

/**
 * A ring for a percentage: a grey track and, from the top clockwise, a green arc for the progress
 * (0-100).
 */
public class MyCircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public MyCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The round cap pushes each end of the progress arc half a stroke past its sweep angle.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the shorter side, so a 200x120 view gets a 12px stroke.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the whole stroke inside the view. With a 12px stroke
        // on 200x120 the oval spans 6..194 by 6..114. A non-square view gives an ellipse.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(getContext().getColor(R.color.text_ff999999));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(getContext().getColor(R.color.text_ff38c24b));
        // Each percent is 3.6 degrees, so progress 25 sweeps 90 degrees, from the top to the right
        // side.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
