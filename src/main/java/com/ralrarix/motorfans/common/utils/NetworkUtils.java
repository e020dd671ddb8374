package com.ralrarix.motorfans.common.utils;

import android.content.Context;

import com.zenderen.android.util.NetworkUtil;

/** The network checks of the app's pages (the video logs tell wifi from mobile). */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** The phone uses wifi now. */
    public static boolean isWifi(Context context) {
        return NetworkUtil.isWifiConnected(context);
    }
}
