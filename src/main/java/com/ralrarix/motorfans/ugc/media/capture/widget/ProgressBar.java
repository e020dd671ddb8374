/*
 * Draws a yellow, round-capped ring whose arc grows clockwise from the top in proportion to
 * progress over the max value. Each setter clamps its value and calls invalidate, so the arc is
 * redrawn on the next frame.
 */
package com.ralrarix.motorfans.ugc.media.capture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring around the record button that fills clockwise, from the top, as the recording
 * advances: progress over max value (both in milliseconds).
 */
public class ProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxValue = 100;
    private int progress;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#FFD800"));
        // The stroke is 6dp scaled by density, so the ring keeps the same thickness across
        // screens.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        // Kept at least 1, so the division in onDraw never divides by zero.
        this.maxValue = Math.max(1, maxValue);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..maxValue when set: with a max of 10000, 15000 becomes 10000 and -5 becomes
        // 0.
        this.progress = Math.max(0, Math.min(progress, maxValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2f;
        // Insets the oval by half the stroke width so the stroke's outer edge stays inside the
        // view instead of being clipped.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // A start of -90 degrees puts the arc's beginning at twelve o'clock; 2500 of 10000 sweeps
        // 90 degrees, reaching three o'clock.
        canvas.drawArc(oval, -90f, 360f * progress / maxValue, false, paint);
    }
}
