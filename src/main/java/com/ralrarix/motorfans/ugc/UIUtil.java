/*
 * Converts dp to pixels and reads the screen width, both from the context's display metrics.
 */
package com.ralrarix.motorfans.ugc;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes and dp conversion for the video screens. */
public final class UIUtil {

    private UIUtil() {
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.625 is 26.25, plus 0.5
        // gives 26.75, cast to 26.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
