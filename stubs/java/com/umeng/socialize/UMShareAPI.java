// Stand-in for Umeng share (com.umeng.socialize), which no package registry serves: one instance
// per app; no share platform answers, so activity results are not for it.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public final class UMShareAPI {

    private static UMShareAPI instance;

    private boolean released;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null || instance.released) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no share platform is waiting for a result
    }

    public void release() {
        released = true;
    }
}
