// Stand-in for LitePal's org.litepal.crud.async.AsyncExecutor (LitePal ORM), which no package
// registry serves.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds one database task; as in LitePal, the task runs on its own thread once a listener is set
 * (listen(null) runs it too), and the listener is called back on the main thread.
 */
public abstract class AsyncExecutor {

    private static Handler mainHandler;

    private Runnable pendingTask;

    public void submit(Runnable task) {
        pendingTask = task;
    }

    void execute() {
        if (pendingTask != null) {
            Runnable task = pendingTask;
            pendingTask = null;
            new Thread(task, "litepal-async").start();
        }
    }

    /** Runs the call on the main thread. */
    public static synchronized void postToMain(Runnable call) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(call);
    }
}
