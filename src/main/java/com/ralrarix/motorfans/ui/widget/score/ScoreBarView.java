/*
 * Draws a row of five stars, each painted empty and then filled over the share of the score that
 * reaches it. setScore clamps the score and asks for a redraw; updateScore parses text into it,
 * falling back to 0. onMeasure sizes the row from a 14dp star height, and onDraw spreads the stars
 * over whatever width it gets, rebuilding one shared Path for each star.
 */
package com.ralrarix.motorfans.ui.widget.score;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Five stars filled to the score (0 to 5, in tenths; the score of a store, a car, a review). */
public class ScoreBarView extends View {
    public static final float MAX_SCORE = 5f;
    private static final int STARS = 5;
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float score;

    public ScoreBarView(Context context) {
        this(context, null);
    }

    public ScoreBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        empty.setColor(0xFFE0E0E0);
        filled.setColor(0xFFFFB400);
    }

    /** The score, kept within 0 and MAX_SCORE. */
    public void setScore(float score) {
        // Clamped so onDraw never fills past the last star or below zero: 7 becomes 5, -1 becomes
        // 0.
        this.score = Math.max(0f, Math.min(MAX_SCORE, score));
        invalidate();
    }

    /** The score given as text (e.g. "4.5"); text that is no number shows no stars. */
    public void updateScore(String score) {
        float value = 0f;
        try {
            // Null, blank or non-numeric text leaves value at 0, so all stars show empty.
            if (score != null) value = Float.parseFloat(score.trim());
        } catch (NumberFormatException ignored) {
        }
        setScore(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (14 * getResources().getDisplayMetrics().density);
        // Five squares of side h with four gaps of h/4: at density 2, h = 28 and w = 140 + 7 * 4 =
        // 168.
        int w = h * STARS + h / 4 * (STARS - 1);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        // The leftover width is split evenly between stars, so a wider view spreads them out: 168
        // wide and 28 high gives a gap of 7.
        float gap = STARS > 1 ? (getWidth() - size * STARS) / (STARS - 1) : 0;
        for (int i = 0; i < STARS; i++) {
            float left = i * (size + gap);
            buildStar(left, size);
            canvas.drawPath(star, empty);
            // How much of star i is filled: with score 3.5, stars 0 to 2 get 1, star 3 gets 0.5
            // and star 4 gets 0.
            float part = Math.max(0f, Math.min(1f, score - i));
            if (part > 0) {
                // Save and restore keep the clip from cutting off the stars drawn after this one.
                int save = canvas.save();
                canvas.clipRect(left, 0, left + size * part, size);
                canvas.drawPath(star, filled);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float left, float size) {
        star.reset();
        float cx = left + size / 2f, cy = size / 2f, outer = size / 2f, inner = outer * 0.45f;
        for (int k = 0; k < 10; k++) {
            // Ten points alternate between the outer and inner radius, 36 degrees apart, starting
            // straight up; y is subtracted because screen y grows downward.
            double a = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(a));
            float y = (float) (cy - r * Math.sin(a));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }
}
