package com.zenderen.android;

import android.util.Pair;

import com.zenderen.android.log.L;

/**
 * Lets code below the app (web view clients, ad clients) report an event; the event goes to the
 * log as key and name=value pairs.
 */
public final class TmpBridgeHandler {
    public static final String TAG = "TmpBridgeHandler";

    private TmpBridgeHandler() {
    }

    @SafeVarargs
    public static void eventAction(String key, Pair<String, String>... pairs) {
        StringBuilder sb = new StringBuilder(String.valueOf(key));
        if (pairs != null) {
            for (Pair<String, String> p : pairs) {
                if (p == null) continue;
                sb.append(' ').append(p.first).append('=').append(p.second);
            }
        }
        L.i(TAG, sb.toString());
    }
}
