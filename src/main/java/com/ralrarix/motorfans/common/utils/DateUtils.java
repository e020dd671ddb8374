package com.ralrarix.motorfans.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as the app shows them. */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * The moment (seconds or ms since 1970) as "M月d日 HH:mm", with the year in front when it is not
     * this year.
     */
    public static String getFormatDateDiffYear(long time) {
        long millis = time < 100000000000L ? time * 1000L : time;
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        String pattern = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "M月d日 HH:mm" : "yyyy年M月d日 HH:mm";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** The date of the latest Sunday (today when it is Sunday) as yyyy-MM-dd. */
    public static String getLastSunday() {
        Calendar c = Calendar.getInstance();
        int back = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        c.add(Calendar.DAY_OF_MONTH, -back);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }
}
