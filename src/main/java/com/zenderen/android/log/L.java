/*
 * Wraps android.util.Log so callers can log with or without naming a tag; the tagless overloads
 * use DEFAULT_TAG. Every method passes its message through String.valueOf, so a null message is
 * logged as the text "null".
 */
package com.zenderen.android.log;

import android.util.Log;

/** The app's log: android.util.Log with a default tag. */
public final class L {
    public static final String DEFAULT_TAG = "motorfans";

    private L() {
    }

    public static void d(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        // A null throwable logs the text "null" with no stack trace; otherwise its message is
        // logged with its trace.
        Log.e(DEFAULT_TAG, String.valueOf(t == null ? null : t.getMessage()), t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
