// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: its debug log switch; messages go through android.util.Log while DEBUG is on.
package osp.leobert.android.pandora;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Pandora";
    public static boolean DEBUG = false;

    private Logger() {
    }

    static void d(String message) {
        if (DEBUG) Log.d(TAG, message);
    }
}
