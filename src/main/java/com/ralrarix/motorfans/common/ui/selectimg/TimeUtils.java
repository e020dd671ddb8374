package com.ralrarix.motorfans.common.ui.selectimg;

import java.util.Locale;

/** Times as the ride screens show them. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** Seconds as "HH:mm:ss" (negative counts as 0). */
    public static String secToTime(int seconds) {
        int s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** The text a ride moment starts with: when, how far (km) and how long it took. */
    public static String getRidingTimeStr(String date, String distanceKm, String time) {
        return date + "，我骑行了" + distanceKm + "公里，用时" + time;
    }
}
