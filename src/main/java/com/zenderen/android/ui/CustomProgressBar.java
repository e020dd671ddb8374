/*
 * Draws a rounded track over the whole view, a fill whose width follows progress over maxValue,
 * and a centred text. The setters store the value and call invalidate, and onDraw reads the
 * current fields each time. The int and Long overloads feed the long ones, with a null Long
 * counting as 0.
 */
package com.zenderen.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal bar filled to progress / max, with a text (e.g. "25%") drawn in its middle. */
public class CustomProgressBar extends View {
    /** Makes the text shown on the bar. */
    public interface BarTextGenerator {
        String generateText(CustomProgressBar progressBar, long progress, long maxValue);
    }

    private long maxValue = 100;
    private long progress;
    private BarTextGenerator barTextGenerator;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE5E5E5);
        barPaint.setColor(0xFFFFCF4B);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels are turned into pixels with scaledDensity, so the text follows the
        // user's font size.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        setMaxValue((long) maxValue);
    }

    public void setMaxValue(Long maxValue) {
        setMaxValue(maxValue == null ? 0L : maxValue.longValue());
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((long) progress);
    }

    public void setProgress(Long progress) {
        setProgress(progress == null ? 0L : progress.longValue());
    }

    public long getProgress() {
        return progress;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setBarTextGenerator(BarTextGenerator generator) {
        this.barTextGenerator = generator;
        invalidate();
    }

    /** The text on the bar: the generator's, or the percentage. */
    public String getBarText() {
        if (barTextGenerator != null) return barTextGenerator.generateText(this, progress, maxValue);
        // Integer division, capped at 100: progress 37 of 150 gives 3700 / 150 = 24, so "24%", and
        // progress 250 of 100 gives "100%". A maxValue of 0 or less shows "0%".
        long percent = maxValue <= 0 ? 0 : Math.min(100, progress * 100 / maxValue);
        return percent + "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight(), r = h / 2f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, trackPaint);
        // Clamped to 0..1, so the fill never leaves the track: progress 75 of 300 fills a quarter
        // of the width, and a maxValue of 0 or less fills nothing.
        float fraction = maxValue <= 0 ? 0f : Math.min(1f, Math.max(0f, progress / (float) maxValue));
        rect.set(0, 0, w * fraction, h);
        canvas.drawRoundRect(rect, r, r, barPaint);
        String text = getBarText();
        // A generator may return null, in which case no text is drawn.
        if (text != null) {
            // Ascent is negative and descent positive, so subtracting their mean from the middle
            // puts the text's vertical centre on h / 2.
            float y = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, w / 2f, y, textPaint);
        }
    }
}
