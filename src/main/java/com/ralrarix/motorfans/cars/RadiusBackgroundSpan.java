/*
 * Replaces its span with a pill-shaped label. getSize reports the width the layout reserves, and
 * draw paints a rounded rectangle in backgroundColor with the text in white at TEXT_SCALE of the
 * line's size. Both compute the same width, so the reserved space matches the drawn label. The
 * shared paint's size and colour are changed while measuring and drawing, then restored before
 * returning, because the rest of the line is drawn with the same paint.
 */
package com.ralrarix.motorfans.cars;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A tag inside a line of text (e.g. "停售" after a style's name): the spanned text drawn smaller,
 * in white, on a rounded background of the given colour.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {
    /** The tag's text size, as a share of the line's text size. */
    private static final float TEXT_SCALE = 0.75f;

    @ColorInt
    private final int backgroundColor;

    public RadiusBackgroundSpan(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    private static float padding(Paint paint) {
        // Horizontal padding on each side, taken from the line's full text size; 40 px text gives
        // 12 px.
        return paint.getTextSize() * 0.3f;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        float size = paint.getTextSize();
        paint.setTextSize(size * TEXT_SCALE);
        float width = paint.measureText(text, start, end);
        paint.setTextSize(size);
        // Here the padding is taken after the size is restored, and draw takes it before scaling,
        // so both see the full size. For 40 px text the width is the text measured at 30 px plus
        // 24.
        return Math.round(width + padding(paint) * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float size = paint.getTextSize();
        int color = paint.getColor();
        float pad = padding(paint);
        paint.setTextSize(size * TEXT_SCALE);
        float width = paint.measureText(text, start, end);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float centerY = (top + bottom) / 2f;
        // The box is the scaled text's height plus a third of the padding above and below (4 px at
        // 40 px text), centred between top and bottom.
        RectF rect = new RectF(x, centerY - textHeight / 2f - pad / 3f, x + width + pad * 2, centerY + textHeight / 2f + pad / 3f);
        paint.setColor(backgroundColor);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(rect, rect.height() / 2f, rect.height() / 2f, paint);
        paint.setColor(Color.WHITE);
        // Shifting the baseline by half of ascent plus descent centres the glyphs on centerY.
        canvas.drawText(text, start, end, x + pad, centerY - (metrics.ascent + metrics.descent) / 2f, paint);
        paint.setTextSize(size);
        paint.setColor(color);
    }
}
