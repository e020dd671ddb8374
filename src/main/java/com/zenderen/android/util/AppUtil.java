package com.zenderen.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Facts about the installed app. */
public final class AppUtil {
    private static volatile boolean debuggable;

    private AppUtil() {
    }

    /** Reads whether the app was built debuggable; call once the application starts. */
    public static void syncDebuggable(Context context) {
        if (context == null) return;
        ApplicationInfo info = context.getApplicationInfo();
        debuggable = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebuggable() {
        return debuggable;
    }
}
