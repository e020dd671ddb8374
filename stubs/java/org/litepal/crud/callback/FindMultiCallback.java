// Stand-in for LitePal's org.litepal.crud.callback.FindMultiCallback (LitePal ORM), which no
// package registry serves.
package org.litepal.crud.callback;

import java.util.List;

/** Gets on the main thread the rows that an asynchronous query found. */
public interface FindMultiCallback<T> {
    void onFinish(List<T> list);
}
