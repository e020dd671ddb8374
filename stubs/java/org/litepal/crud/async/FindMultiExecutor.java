// Stand-in for LitePal's org.litepal.crud.async.FindMultiExecutor (LitePal ORM), which no package
// registry serves.
package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

public class FindMultiExecutor<T> extends AsyncExecutor {

    private FindMultiCallback<T> callback;

    public void listen(FindMultiCallback<T> callback) {
        this.callback = callback;
        execute();
    }

    public FindMultiCallback<T> getListener() {
        return callback;
    }
}
