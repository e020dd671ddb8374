package com.zenderen.android;

import android.util.Pair;

import com.milero.log.EventManager;
import com.zenderen.android.log.L;

/**
 * Lets code below the app (web view clients, ad clients) report an event; the event goes to the
 * app event log (EventManager) as the key and its name=value pairs.
 */
public final class TmpBridgeHandler {
    public static final String TAG = "TmpBridgeHandler";

    private TmpBridgeHandler() {
    }

    @SafeVarargs
    public static void eventAction(String key, Pair<String, String>... pairs) {
        L.d(TAG, String.valueOf(key));
        EventManager.getInstance().updateLogPair(key, "", pairs);
    }
}
