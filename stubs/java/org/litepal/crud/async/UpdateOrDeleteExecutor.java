// Stand-in for LitePal's org.litepal.crud.async.UpdateOrDeleteExecutor (LitePal ORM), which no
// package registry serves.
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor extends AsyncExecutor {

    private UpdateOrDeleteCallback callback;

    public void listen(UpdateOrDeleteCallback callback) {
        this.callback = callback;
        execute();
    }

    public UpdateOrDeleteCallback getListener() {
        return callback;
    }
}
