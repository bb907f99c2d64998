/*
 * Draws the answer-record rate ring. setProgress stores the value and invalidates. Each onDraw
 * sizes the stroke and bounds from the view, then paints the full track and the progress arc over
 * it.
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
 * The correct rate of an answer record: a grey track and, from the top clockwise, a blue arc for
 * the progress (0-100).
 */
public class RecordCircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RecordCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No cap is set, so the default butt cap ends the arc flat, exactly at its sweep angle.
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a twelfth of the shorter side, so a 240x240 view gets a 20px stroke and an
        // oval from 10 to 230.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(getContext().getColor(R.color.text_ff999999));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(getContext().getColor(R.color.text_ff07a7c8));
        // Progress 80 sweeps 80 x 3.6 = 288 degrees clockwise from the top.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
