/*
 * Draws the span's drawable itself for ALIGN_CENTER and leaves every other alignment to ImageSpan.
 */
package com.zenderen.android.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An ImageSpan that can also centre its picture on the text line (verticalAlignment 2, i.e.
 * ImageSpan.ALIGN_CENTER, which older systems lack).
 */
public class ImageSpanPlus extends ImageSpan {
    public static final int ALIGN_CENTER = 2;

    public ImageSpanPlus(@NonNull Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (mVerticalAlignment != ALIGN_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The baseline plus the mean of descent and ascent is the text's middle, and half the
        // drawable's height above that is its top: y 100, ascent -40 and descent 10 give a middle
        // of 85, so a height of 30 gives 85 - 15 = 70.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        // save and restore keep the translation from moving anything drawn afterwards.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
