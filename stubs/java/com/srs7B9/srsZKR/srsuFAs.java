/*
 * Stand-in for the operator one-key sign-in SDK (shipped obfuscated, served by no registry): its
 * sign-in API. It keeps the page's settings and listeners. Signing in by the operator needs the
 * operator's gateway, reached over the SIM's mobile data, which this stand-in cannot reach: a
 * pre-fetch or a sign-in is answered (on the main thread) with a failure whose code says why — not
 * initialised, no SIM card, or the gateway out of reach — and the app then offers its other ways to
 * sign in. No sign-in page opens, so the page's events do not fire.
 */
package com.srs7B9.srsZKR;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.srs7B9.srsZKR.srsABv.srs5gKe;
import com.srs7B9.srsZKR.srsABv.srsegCY;
import com.srs7B9.srsZKR.srsU4a.srs3Bck;

public class srsuFAs {

    /** The SDK was not initialised with a context, key and secret. */
    public static final int CODE_NOT_INITIALISED = 6119001;
    /** The device has no usable SIM card. */
    public static final int CODE_NO_SIM = 6119002;
    /** The operator's gateway could not be reached. */
    public static final int CODE_GATEWAY_UNREACHABLE = 6119003;

    private static final Handler main = new Handler(Looper.getMainLooper());

    private static srsnXSY.srsegCY pageEvents;
    private static boolean autoFinishPage = true;
    private static boolean otherLoginAutoFinishPage = true;
    private static boolean debug;
    private static boolean useCache = true;
    private static int timeoutMillis = 5000;
    private static srs5gKe portraitSettings;
    private static srsegCY landscapeSettings;

    /** Registers the listener of the sign-in page's events. */
    public static void srsq9mM4(srsnXSY listener) {
        srsnXSY.srsegCY registry = new srsnXSY.srsegCY();
        if (listener != null) listener.initCallback(registry);
        pageEvents = registry;
    }

    /** Whether the page closes by itself after a sign-in. */
    public static void srsq9mM4(boolean flag) {
        autoFinishPage = flag;
    }

    /** Whether the page closes by itself when the user picks another way to sign in. */
    public static void srs80spT(boolean flag) {
        otherLoginAutoFinishPage = flag;
    }

    /** Pre-fetches the phone number. */
    public static void srsq9mM4(final srsX3ne listener) {
        final srs3Bck failure = failure();
        main.post(() -> {
            if (listener != null) listener.onFailure(failure);
        });
    }

    /** Signs in by the operator: opens the sign-in page. */
    public static void srsq9mM4(final com.srs7B9.srsZKR.srsegCY listener) {
        final srs3Bck failure = failure();
        main.post(() -> {
            if (listener != null) listener.onFailure(failure);
        });
    }

    /** Closes the sign-in page; none is open in this stand-in. */
    public static void srsq9mM4() {
    }

    /** Redraws the sign-in page; none is open in this stand-in. */
    public static void srsMrXE9() {
    }

    public static void srsMrXE9(boolean debugMode) {
        debug = debugMode;
    }

    public static void srsq9mM4(srsegCY settings) {
        landscapeSettings = settings;
    }

    public static void srsq9mM4(srs5gKe settings) {
        portraitSettings = settings;
    }

    /** The time the page waits for the operator, in milliseconds. */
    public static void srsq9mM4(int timeout) {
        timeoutMillis = timeout;
    }

    public static void srsYk7Q6(boolean use) {
        useCache = use;
    }

    private static srs3Bck failure() {
        Context context = com.srs7B9.srsX3ne.srsMrXE9();
        if (context == null) {
            return new srs3Bck(CODE_NOT_INITIALISED, "one-key sign-in is not initialised");
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return new srs3Bck(CODE_NO_SIM, "no SIM card");
        }
        return new srs3Bck(CODE_GATEWAY_UNREACHABLE, "the operator's gateway is out of reach");
    }
}
