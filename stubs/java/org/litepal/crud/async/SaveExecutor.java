// Stand-in for LitePal's org.litepal.crud.async.SaveExecutor (LitePal ORM), which no package
// registry serves.
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor extends AsyncExecutor {

    private SaveCallback callback;

    public void listen(SaveCallback callback) {
        this.callback = callback;
        execute();
    }

    public SaveCallback getListener() {
        return callback;
    }
}
