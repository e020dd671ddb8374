// Stand-in for Tencent LiteAV's TXLiveBase (com.tencent.rtmp), which no package registry serves:
// keeps the SDK-wide settings the app makes at start.
package com.tencent.rtmp;

public class TXLiveBase {
    private static boolean consoleEnabled;
    private static String appId;

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public static boolean isConsoleEnabled() {
        return consoleEnabled;
    }

    public static void setAppID(String id) {
        appId = id;
    }

    public static String getAppID() {
        return appId;
    }
}
