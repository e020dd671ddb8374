/*
 * Builds a SpannableString that puts a drawable, scaled to a 16sp height, in front of the text.
 */
package com.ralrarix.motorfans.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.zenderen.android.ui.span.ImageSpanPlus;

/** Text with pictures in it. */
public final class SpanUtils {
    private SpanUtils() {
    }

    /** The text with the drawable (as tall as the text line) in front of it. */
    public static SpannableString addFirstDrawableSpan(Context context, String text, @DrawableRes int drawableRes) {
        String content = text == null ? "" : text;
        // Two spaces are prepended: the image covers the first, and the second separates it from
        // the text. Null text gives only the image.
        SpannableString span = new SpannableString("  " + content);
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            int h = Utility.sp2px(context, 16f);
            // Width keeps the aspect ratio with integer division. For example, an intrinsic 30×20
            // drawable with h=48 gives w=48*30/20=72. Drawables without an intrinsic size become
            // square.
            int w = drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                    ? h * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : h;
            drawable.setBounds(0, 0, w, h);
            span.setSpan(new ImageSpanPlus(drawable, ImageSpanPlus.ALIGN_CENTER), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // If the drawable cannot be loaded, the two spaces stay without an image.
        return span;
    }
}
