package com.ralrarix.motorfans.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.zenderen.android.util.CenterToast;

/** Puts text on the system clipboard. */
public final class ClipboardManagerUtils {

    private ClipboardManagerUtils() {
    }

    /** Copies {@code text} as plain text and, when {@code toast} is not empty, tells the user so with it. */
    public static void copyText(Context context, String text, String toast) {
        if (context == null || text == null) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        if (!TextUtils.isEmpty(toast)) CenterToast.showToast(toast);
    }
}
