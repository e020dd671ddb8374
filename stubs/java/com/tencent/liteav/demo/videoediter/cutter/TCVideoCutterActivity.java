// Stand-in for the Tencent UGC demo's video cutter screen (com.tencent.liteav.demo.videoediter),
// which no package registry serves. It cuts nothing: it keeps the home orientation it was opened
// with and closes at once, so the caller's edit callback is not called (as when the user backs out).
package com.tencent.liteav.demo.videoediter.cutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TCVideoCutterActivity extends Activity {
    public static final String EXTRA_HOME_ORIENTATION = "home_orientation";

    public static void newInstance(Context context, int homeOrientation) {
        Intent intent = new Intent(context, TCVideoCutterActivity.class).putExtra(EXTRA_HOME_ORIENTATION, homeOrientation);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
