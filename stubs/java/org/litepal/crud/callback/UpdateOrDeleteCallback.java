// Stand-in for LitePal's org.litepal.crud.callback.UpdateOrDeleteCallback (LitePal ORM), which no
// package registry serves.
package org.litepal.crud.callback;

/** Told on the main thread how many rows an asynchronous update or delete changed. */
public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
