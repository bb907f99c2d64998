/*
 * The canvas draws into an offscreen ARGB bitmap. Touch events build one Path per stroke, a
 * finished Step is painted into the bitmap and kept in steps, and onDraw copies the bitmap to the
 * screen along with any pen stroke still under the finger. Undo moves the last step to undoneSteps
 * and repaints everything from initBitmap up, while redo paints just the restored step on top.
 * reset, undo, redo and redraw all draw into the bitmap and canvas that init creates, and every
 * change to the step lists is reported through StepCallback.
 */
package android.king.signature.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.king.signature.config.PenConfig;
import android.king.signature.util.BitmapUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The handwriting canvas: each finger stroke is drawn with the pen (or the eraser) onto a bitmap
 * of the size given to init, and kept as a step that can be undone and redone.
 */
public class PaintView extends View {

    public interface StepCallback {
        void onOperateStatusChanged();
    }

    public static final int TYPE_PEN = 0;
    public static final int TYPE_ERASER = 1;

    private Bitmap bitmap;
    private Canvas canvas;
    private Bitmap initBitmap;
    /**
     * Finished strokes, oldest first. redraw replays them in this order, so an eraser stroke
     * clears only what was drawn before it.
     */
    private final ArrayList<Step> steps = new ArrayList<>();
    /**
     * Strokes taken off by undo, newest last. A new stroke clears this list.
     */
    private final ArrayList<Step> undoneSteps = new ArrayList<>();
    /**
     * The stroke under the finger, or null between a lift and the next touch down.
     */
    private Step drawing;
    private float lastX, lastY;
    private int penType = TYPE_PEN;
    private boolean fingerEnable = true;
    private int paintColor = PenConfig.PAINT_COLOR;
    /**
     * Taken from PenConfig when the view is made; init reads both again.
     */
    private int paintWidth = PaintSettingWindow.PEN_SIZES[PenConfig.PAINT_SIZE_LEVEL];
    private StepCallback stepCallback;

    /**
     * Each stroke keeps its own Paint, so later changes of colour, width or pen type leave earlier
     * strokes as they were.
     */
    private static class Step {
        final Path path = new Path();
        final Paint paint;

        Step(Paint paint) {
            this.paint = paint;
        }
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes a blank canvas of width x height pixels, showing the image at path first if one is given. */
    public void init(int width, int height, String path) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // An image that fails to decode is ignored, and the canvas starts blank.
        if (!TextUtils.isEmpty(path)) {
            Bitmap image = BitmapFactory.decodeFile(path);
            if (image != null) {
                initBitmap = BitmapUtil.zoomImg(image, width, height);
            }
        }
        paintColor = PenConfig.PAINT_COLOR;
        paintWidth = PaintSettingWindow.PEN_SIZES[PenConfig.PAINT_SIZE_LEVEL];
        // requestLayout is needed because onMeasure now reports the bitmap's size.
        redraw();
        requestLayout();
    }

    public void setStepCallback(StepCallback stepCallback) {
        this.stepCallback = stepCallback;
    }

    public boolean isEmpty() {
        return steps.isEmpty();
    }

    public boolean isEraser() {
        return penType == TYPE_ERASER;
    }

    public boolean canUndo() {
        return !steps.isEmpty();
    }

    public boolean canRedo() {
        return !undoneSteps.isEmpty();
    }

    /** With the finger off, touches are left to the scrolling parent, which drags the canvas. */
    public void setFingerEnable(boolean fingerEnable) {
        this.fingerEnable = fingerEnable;
    }

    public boolean isFingerEnable() {
        return fingerEnable;
    }

    /** 0 draws with the pen, 1 rubs out. */
    public void setPenType(int penType) {
        this.penType = penType;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public void setPaintWidth(int paintWidth) {
        this.paintWidth = paintWidth;
    }

    public void reset() {
        steps.clear();
        undoneSteps.clear();
        redraw();
        changed();
    }

    public void undo() {
        if (canUndo()) {
            // Undo repaints from scratch, because a stroke already drawn cannot be lifted off the
            // bitmap.
            undoneSteps.add(steps.remove(steps.size() - 1));
            redraw();
            changed();
        }
    }

    public void redo() {
        if (canRedo()) {
            Step step = undoneSteps.remove(undoneSteps.size() - 1);
            steps.add(step);
            // undoneSteps is last in, first out, and a new stroke empties it. The restored step is
            // therefore the next in drawing order, and painting it on top matches a full redraw.
            canvas.drawPath(step.path, step.paint);
            invalidate();
            changed();
        }
    }

    /**
     * The drawing as a bitmap: the whole canvas, or with isCrop only the part the strokes cover
     * (null when there is none).
     */
    public Bitmap buildAreaBitmap(boolean isCrop) {
        if (bitmap == null) {
            return null;
        }
        if (!isCrop) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        RectF area = new RectF();
        RectF bounds = new RectF();
        // The area is the union of the steps' bounds, each widened by half its stroke width
        // because a path runs down the middle of its stroke. A path from (10,10) to (50,30) at
        // width 6 gives (7,7)-(53,33).
        for (Step step : steps) {
            step.path.computeBounds(bounds, true);
            float half = step.paint.getStrokeWidth() / 2;
            bounds.inset(-half, -half);
            area.union(bounds);
        }
        Rect crop = new Rect();
        area.roundOut(crop);
        // With no steps the rounded area is (0,0,0,0), intersect returns false and the result is
        // null. Otherwise the crop is clipped to the bitmap, so createBitmap stays in range.
        if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once init has run, the view is exactly the bitmap's size whatever the parent's specs.
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        if (bitmap != null) {
            viewCanvas.drawBitmap(bitmap, 0, 0, null);
        }
        // Eraser strokes are already in the bitmap from the move events, so only a pen stroke
        // needs drawing here.
        if (drawing != null && !isEraser()) {
            viewCanvas.drawPath(drawing.path, drawing.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the whole gesture to the parent.
        if (!fingerEnable || bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing = new Step(newPaint());
                drawing.path.moveTo(x, y);
                // This stops the parent from taking the gesture over while a stroke is being
                // drawn.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing == null) {
                    return false;
                }
                // Each move curves to the midpoint of the previous and current points, with the
                // previous point as control. From (0,0) to (10,4) the segment ends at (5,2).
                drawing.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (isEraser()) {
                    // The eraser draws the whole path so far on every move; with CLEAR, repeating
                    // the parts already covered changes nothing.
                    canvas.drawPath(drawing.path, drawing.paint);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing == null) {
                    return false;
                }
                // lineTo closes the gap from the last midpoint to where the finger lifted. A
                // cancel is handled like a lift, so the stroke is still kept.
                drawing.path.lineTo(x, y);
                canvas.drawPath(drawing.path, drawing.paint);
                steps.add(drawing);
                undoneSteps.clear();
                drawing = null;
                changed();
                break;
            // Other actions, such as a second finger, are consumed without updating lastX and
            // lastY.
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (isEraser()) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // The eraser is three times the pen width: 18 pixels at size level 1.
            paint.setStrokeWidth(paintWidth * 3);
        } else {
            paint.setColor(paintColor);
            paint.setStrokeWidth(paintWidth);
        }
        return paint;
    }

    private void redraw() {
        // The bitmap is cleared to transparent, so areas without ink stay transparent in the
        // bitmaps that buildAreaBitmap returns.
        bitmap.eraseColor(Color.TRANSPARENT);
        if (initBitmap != null) {
            canvas.drawBitmap(initBitmap, 0, 0, null);
        }
        for (Step step : steps) {
            canvas.drawPath(step.path, step.paint);
        }
        invalidate();
    }

    private void changed() {
        if (stepCallback != null) {
            stepCallback.onOperateStatusChanged();
        }
    }
}
