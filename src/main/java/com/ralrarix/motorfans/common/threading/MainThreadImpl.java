/*
 * Hands Runnables to one shared Handler bound to the main Looper, so work posted from any thread
 * runs on the UI thread, either now or after a delay, in the order it was posted.
 */
package com.ralrarix.motorfans.common.threading;

import android.os.Handler;
import android.os.Looper;

/** The app's main (UI) thread: runs work on it, now or after a delay. */
public final class MainThreadImpl {

    private static volatile MainThreadImpl instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadImpl() {
    }

    public static MainThreadImpl getInstance() {
        // Double-checked locking: the volatile field and the second null test under the class lock
        // make racing first calls build only one instance.
        if (instance == null) {
            synchronized (MainThreadImpl.class) {
                if (instance == null) instance = new MainThreadImpl();
            }
        }
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
