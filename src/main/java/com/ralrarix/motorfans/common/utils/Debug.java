/*
 * Each log call checks AppUtil.isDebuggable() and writes nothing otherwise; the one-argument
 * methods log under the shared TAG.
 */
package com.ralrarix.motorfans.common.utils;

import com.zenderen.android.log.L;
import com.zenderen.android.util.AppUtil;

/** Debug logging: written only in debuggable builds. */
public final class Debug {
    public static final String TAG = "motorfans-debug";

    private Debug() {
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (AppUtil.isDebuggable()) L.i(tag, msg);
    }

    public static void e(String msg) {
        // There is no tagged overload for errors, so these always go under TAG.
        if (AppUtil.isDebuggable()) L.e(TAG, msg);
    }
}
