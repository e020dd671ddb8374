/*
 * Draws a horizontal bar: a grey rounded track across the padded area and a gradient-filled
 * rounded part whose length is progress over max of the track's width. The setters keep progress
 * within 0..max and redraw; the gradient shader is cached in progressPaint and rebuilt on the next
 * draw only after resetGradient or a size change, since the colour setters alone neither rebuild
 * it nor redraw.
 */
package com.ralrarix.motorfans.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat, rounded progress bar: a light track and, over it, the done part filled with a gradient
 * from {@link #getGradientStartColor()} to {@link #getGradientEndColor()}. Call
 * {@link #resetGradient()} after changing the colours.
 */
public class PictureProgressBar extends View {

    private static final int TRACK_COLOR = 0xFFEEEEEE;

    private int max = 100;
    private int progress;
    private int gradientStartColor = Color.parseColor("#FF8400");
    private int gradientEndColor = Color.parseColor("#FF8400");

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean gradientDirty = true;

    public PictureProgressBar(Context context) {
        this(context, null);
    }

    public PictureProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(TRACK_COLOR);
    }

    public int getMax() {
        return max;
    }

    /** A max below 1 counts as 1. */
    public void setMax(int max) {
        this.max = Math.max(1, max);
        // Lowering max pulls progress down with it: progress 80 followed by setMax(50) leaves
        // progress 50.
        this.progress = Math.min(progress, this.max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** The progress is kept within 0..max. */
    public void setProgress(int progress) {
        // With max 100, -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getGradientStartColor() {
        return gradientStartColor;
    }

    public void setGradientStartColor(int gradientStartColor) {
        this.gradientStartColor = gradientStartColor;
    }

    public int getGradientEndColor() {
        return gradientEndColor;
    }

    public void setGradientEndColor(int gradientEndColor) {
        this.gradientEndColor = gradientEndColor;
    }

    /** Rebuilds the fill from the current colours on the next draw. */
    public void resetGradient() {
        gradientDirty = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the track's width in pixels, so a new size needs a new shader.
        gradientDirty = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact height from the parent replace this 6dp default, while an
        // at-most bound can only lower it.
        int defaultHeight = (int) (6 * getResources().getDisplayMetrics().density);
        int height = resolveSize(defaultHeight, heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) return;
        float radius = height / 2f;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        if (gradientDirty) {
            // The gradient runs across the whole track, not just the filled part, so the colour at
            // a point does not change as progress grows.
            progressPaint.setShader(new LinearGradient(left, 0, left + width, 0,
                    gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP));
            gradientDirty = false;
        }
        // width is a float, so this is float division: width 300, progress 25, max 100 gives 75.
        float done = width * progress / max;
        if (done <= 0) return;
        // A fill shorter than the bar's height is drawn height wide so its ends stay half circles:
        // width 300, height 18, progress 2 of 100 gives 6, drawn as 18.
        rect.set(left, top, left + Math.max(done, height), top + height);
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
