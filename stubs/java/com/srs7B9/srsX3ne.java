/*
 * Stand-in for the operator one-key sign-in SDK (shipped obfuscated, served by no registry): its
 * entry that the app initialises with its key and secret, and that hands the context back.
 */
package com.srs7B9;

import android.content.Context;

public class srsX3ne {

    private static Context context;
    private static String appKey;
    private static String appSecret;

    /** Initialises the SDK: keeps the application context, the app key and secret. */
    public static void srsq9mM4(Context ctx, String key, String secret) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appKey = key;
        appSecret = secret;
    }

    /** The context given at initialisation, or null before it. */
    public static Context srsMrXE9() {
        return context;
    }

    /** The app key given at initialisation. */
    public static String srsZLS2k() {
        return appKey;
    }
}
