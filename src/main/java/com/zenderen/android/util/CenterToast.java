package com.zenderen.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

/** Short messages shown in the middle of the screen; callable from any thread. */
public final class CenterToast {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static Toast last;

    private CenterToast() {
    }

    public static void showToast(@StringRes int stringResId) {
        Context context = ApplicationContext.getApplicationContext();
        if (context == null) return;
        showToast(context.getString(stringResId), Toast.LENGTH_SHORT);
    }

    public static void showToast(String content) {
        showToast(content, Toast.LENGTH_SHORT);
    }

    public static void showToast(String content, int duration) {
        showToast(content, duration, true);
    }

    /**
     * Shows the text; an empty text shows nothing. With cancelLast the toast still on screen is
     * replaced, otherwise the new one queues behind it.
     */
    public static void showToast(final String content, final int duration, final boolean cancelLast) {
        if (TextUtils.isEmpty(content)) return;
        final Context context = ApplicationContext.getApplicationContext();
        if (context == null) return;
        Runnable show = () -> {
            if (cancelLast && last != null) last.cancel();
            Toast toast = Toast.makeText(context, content, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            last = toast;
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else main.post(show);
    }

    /** A longer-lasting toast for tips the user has to read. */
    public static void showToast2(String content) {
        showToast(content, Toast.LENGTH_LONG);
    }

    /** The toast that confirms an action on a picture (e.g. collected); same place as the others. */
    public static void showToastPicHook(String content) {
        showToast(content, Toast.LENGTH_SHORT);
    }
}
