package com.ralrarix.motorfans.common.ui.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.zenderen.android.util.ApplicationContext;

/**
 * The feeds' short notices ("content updated", "N models found"): shown near the top of the screen,
 * over the list that was refreshed; callable from any thread. A new notice replaces the last one.
 */
public final class IndexToast {

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static Toast last;

    private IndexToast() {
    }

    public static void showToast(final String content) {
        if (TextUtils.isEmpty(content)) return;
        final Context context = ApplicationContext.getApplicationContext();
        if (context == null) return;
        Runnable show = () -> {
            if (last != null) last.cancel();
            Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            int offset = (int) (96 * context.getResources().getDisplayMetrics().density);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offset);
            toast.show();
            last = toast;
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else main.post(show);
    }
}
