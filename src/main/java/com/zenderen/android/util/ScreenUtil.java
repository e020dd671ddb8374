/*
 * Reads the screen size and the status bar height from resources, falling back to the application
 * context when the caller passes null.
 */
package com.zenderen.android.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size in pixels. */
public final class ScreenUtil {
    /**
     * Zero means not read yet; once set, later calls return this first width read.
     */
    private static int cachedWidth;

    private ScreenUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        Context c = context != null ? context : ApplicationContext.getApplicationContext();
        return c.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The screen width, read once and then kept. */
    public static int getScreenWidthWithCache(Context context) {
        if (cachedWidth <= 0) cachedWidth = getScreenWidth(context);
        return cachedWidth;
    }

    public static int getStatusBarHeight(Context context) {
        Context c = context != null ? context : ApplicationContext.getApplicationContext();
        // Looks up the platform's own status_bar_height dimension by name; an id of 0 means it was
        // not found.
        int id = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) return c.getResources().getDimensionPixelSize(id);
        // Falls back to 24 dp rounded to pixels, e.g. at density 3.0, 72 + 0.5 = 72.5 truncates to
        // 72.
        return (int) (24 * c.getResources().getDisplayMetrics().density + 0.5f);
    }
}
