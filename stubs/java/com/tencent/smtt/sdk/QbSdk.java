// Stand-in for the start of Tencent's X5 web core (com.tencent.smtt.sdk.QbSdk), which no package
// registry serves: there is no X5 core here, so the app's web pages use the system web view; the
// callback is told so (onViewInitFinished(false)) on the main thread.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class QbSdk {

    private QbSdk() {
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** x5Core: true when the X5 core is used, false for the system web view. */
        void onViewInitFinished(boolean x5Core);
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }
}
