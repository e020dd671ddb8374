/*
 * Classifies the active network as none, mobile or wifi from the ConnectivityManager's active
 * NetworkInfo. Every public method here derives from getNetworkType(Context), so a null context, a
 * missing service or a network that is not connected all come out as TYPE_NONE.
 */
package com.zenderen.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The kind of network the phone uses now. */
public final class NetworkUtil {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_MOBILE = 1;
    public static final int TYPE_WIFI = 2;

    /**
     * Limits annotated ints to the three constants, checked by lint; with SOURCE retention the
     * annotation is not kept past compilation.
     */
    @IntDef({TYPE_NONE, TYPE_MOBILE, TYPE_WIFI})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetWorkType {
    }

    private NetworkUtil() {
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo active(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** TYPE_NONE, TYPE_MOBILE or TYPE_WIFI. */
    @NetWorkType
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        NetworkInfo info = active(context);
        if (info == null || !info.isConnected()) return TYPE_NONE;
        // Any connected type that is not Wi-Fi, such as Ethernet, counts as TYPE_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }

    /** The network kind of the application as text: "wifi", "mobile" or "none". */
    public static String getNetworkType() {
        // Uses the application context, so callers need no context of their own.
        switch (getNetworkType(ApplicationContext.getApplicationContext())) {
            case TYPE_WIFI:
                return "wifi";
            case TYPE_MOBILE:
                return "mobile";
            default:
                return "none";
        }
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkType(context) == TYPE_WIFI;
    }

    public static boolean netIsAvailable(Context context) {
        return getNetworkType(context) != TYPE_NONE;
    }
}
