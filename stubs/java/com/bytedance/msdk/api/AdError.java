// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which no package registry
// serves: it loads no ad; every load calls back its failure on the main thread.
package com.bytedance.msdk.api;

public class AdError {
    /** The code this stand-in gives for "no ad". */
    public static final int ERROR_CODE_NO_AD = 20005;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    static AdError noAd() {
        return new AdError(ERROR_CODE_NO_AD, "no ad");
    }

    static void post(Runnable call) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(call);
    }

    /** Calls the call back on the main thread (for the sub-packages). */
    public static void postNoAd(java.util.function.Consumer<AdError> call) {
        final AdError error = noAd();
        post(() -> call.accept(error));
    }
}
