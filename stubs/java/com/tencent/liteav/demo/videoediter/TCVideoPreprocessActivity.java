// Stand-in for the Tencent UGC demo's video preprocess screen (com.tencent.liteav.demo.videoediter),
// which no package registry serves. It processes nothing: it opens and closes at once, so the
// caller's edit callback is not called (as when the user backs out).
package com.tencent.liteav.demo.videoediter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TCVideoPreprocessActivity extends Activity {

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, TCVideoPreprocessActivity.class);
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
