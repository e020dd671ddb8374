/*
 * Deprecated toast helper whose showToast overloads both forward to CenterToast; the text overload
 * fixes the duration at Toast.LENGTH_SHORT.
 */
package com.zenderen.android.util;

import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * @deprecated 请使用{@link CenterToast}
 */
@Deprecated
public class OrangeToast {
    public static void showToast( @StringRes int stringResId) {
        CenterToast.showToast(stringResId);
    }

    public static void showToast(String content) {
        CenterToast.showToast(content, Toast.LENGTH_SHORT);
    }


    private static void showInternal() {

    }

    public static void reset() {
    }
}
