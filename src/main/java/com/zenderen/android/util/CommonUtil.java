/*
 * Gathers static helpers: number parsing that falls back to a default instead of throwing, display
 * text for null-like values, duration and phone formatting, dp conversion, soft keyboard control,
 * media scanning and a process check. None of them holds state, and the ones that take a Context
 * return quietly, or false, on null input.
 */
package com.zenderen.android.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Small helpers the whole app uses: lenient number parsing, null checks, input method, media scan. */
public final class CommonUtil {
    private CommonUtil() {
    }

    /** The text as an int; 0 when it is empty or no number. */
    public static int toInt(String s) {
        return toInt(s, 0);
    }

    public static int toInt(String s, int defaultValue) {
        if (s == null) return defaultValue;
        try {
            // Whole numbers are tried first. Text such as "3.9" or "1e3" fails here, so it is read
            // as a double and truncated, giving 3 and 1000. Out-of-range values saturate in the
            // cast, so "3000000000" gives Integer.MAX_VALUE, and "NaN" gives 0.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static long toLong(String s) {
        return toLong(s, 0L);
    }

    public static long toLong(String s, long defaultValue) {
        if (s == null) return defaultValue;
        try {
            // Same fallback as toInt: "12.7" gives 12 through the double parse.
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static float toFloat(String s, float defaultValue) {
        if (s == null) return defaultValue;
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double toDouble(String s, double defaultValue) {
        if (s == null) return defaultValue;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The text to show for a value: "" for null, blank or the text "null", else the text itself. */
    public static String isNull(CharSequence s) {
        // The text is trimmed only for the test: " null " gives "", but " a " comes back
        // untrimmed.
        if (s == null || TextUtils.isEmpty(s.toString().trim()) || "null".equalsIgnoreCase(s.toString().trim())) return "";
        return s.toString();
    }

    public static boolean equals(Object a, Object b) {
        // a == b also covers both being null; otherwise a's equals decides.
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    /** The list itself, or an empty list for null. */
    public static <T> List<T> nonnullList(List<T> list) {
        // A null input gives a new mutable ArrayList on every call; a non-null list is returned as
        // it is.
        return list == null ? new ArrayList<>() : list;
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String parseDuration(long seconds) {
        // Negative input is shown as "00:00".
        if (seconds < 0) seconds = 0;
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        // 3725 seconds give h 1, m 125 / 60 = 2 and s 5, so "1:02:05"; 59 seconds give "00:59".
        // Locale.US keeps the digits ASCII.
        if (h > 0) return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String parseDuration(int seconds) {
        return parseDuration((long) seconds);
    }

    /** A phone number with its middle four digits hidden: 138****5678. */
    public static String maskPhone(String phone) {
        // Text shorter than 7 characters comes back unchanged; otherwise characters 3 to 6 are
        // replaced, so "1381234" gives "138****".
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive sizes to the nearest pixel: 3 dp at density
        // 1.5 is 4.5, which gives 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static void hideInputMethod(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        // Uses the focused view's window token when something has focus, and the decor view's
        // otherwise, so the keyboard can be hidden even with no focus.
        IBinder token = focus != null ? focus.getWindowToken() : activity.getWindow().getDecorView().getWindowToken();
        hideInputMethod(activity, token);
    }

    public static void hideInputMethod(Context context, IBinder windowToken) {
        if (context == null || windowToken == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(windowToken, 0);
    }

    public static void showInputMethod(Context context, View view) {
        if (context == null || view == null) return;
        // Focus comes first because showSoftInput acts on the view that has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Tells the media store about a new file so galleries show it. */
    public static void mediaScan(Context context, File file) {
        if (context == null || file == null) return;
        // Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file: Uri naming this one file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public static void mediaScan(Context context, String path) {
        // A null context is handled by the File overload.
        if (path == null) return;
        mediaScan(context, new File(path));
    }

    /** Whether a process of the package runs now. */
    public static boolean isAppRunning(Context context, String packageName) {
        if (context == null || packageName == null) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            // Matches by prefix, so a package also counts as running when only a process named
            // like "com.a:push" runs for "com.a".
            if (p.processName != null && p.processName.startsWith(packageName)) return true;
        }
        return false;
    }
}
