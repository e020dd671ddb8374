// Stand-in for LitePal's org.litepal.crud.callback.SaveCallback (LitePal ORM), which no package
// registry serves.
package org.litepal.crud.callback;

/** Told on the main thread whether an asynchronous save worked. */
public interface SaveCallback {
    void onFinish(boolean success);
}
