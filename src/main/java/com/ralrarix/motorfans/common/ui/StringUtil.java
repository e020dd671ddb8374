package com.ralrarix.motorfans.common.ui;

import com.zenderen.android.util.Md5;

import java.util.regex.Pattern;

/** Text checks and shortening. */
public final class StringUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private StringUtil() {
    }

    /** Whether the text is a mainland mobile number (11 digits starting 13-19). */
    public static boolean isMobileNO(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    /** The MD5 of the text, lower-case hex. */
    public static String getMD5(String text) {
        return Md5.calculateMD5(text);
    }

    /** The text cut to max characters with "…" when longer. */
    public static String ellipsizeStr(int max, String text) {
        if (text == null) return "";
        if (text.length() <= max) return text;
        return text.substring(0, max) + "…";
    }
}
