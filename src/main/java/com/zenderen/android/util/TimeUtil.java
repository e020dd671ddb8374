package com.zenderen.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates and times in the phone's time zone. */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeInString(SimpleDateFormat format) {
        return format.format(new Date(getCurrentTimeInLong()));
    }

    /** Midnight at the start of the day the moment (ms) falls in. */
    public static long getDayBeginning(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long getTodayBeginning() {
        return getDayBeginning(System.currentTimeMillis());
    }

    public static int getYear(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR);
    }

    public static int getYear(Long millis) {
        return getYear(millis == null ? 0L : millis.longValue());
    }

    /** The day of the month of the moment. */
    public static int getDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameDay(long a, long b) {
        return getDayBeginning(a) == getDayBeginning(b);
    }

    /** Calendar days from the first moment to the second (negative when the second is earlier). */
    public static int differentDays(long from, long to) {
        long a = getDayBeginning(from);
        long b = getDayBeginning(to);
        return (int) Math.round((b - a) / 86400000d);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** yyyy-MM-dd */
    public static String formatDateStyle2(Date date) {
        return formatDate(date, "yyyy-MM-dd");
    }

    /** A moment (ms) as HH:mm:ss. */
    public static String formatTimeStyle3(long millis) {
        return formatDate(new Date(millis), "HH:mm:ss");
    }

    /** A moment (ms) as yyyy.MM.dd. */
    public static String getTime(long millis) {
        return formatDate(new Date(millis), "yyyy.MM.dd");
    }

    /** The text in the pattern as a Date; now when it does not parse. */
    public static Date parseData(String text, String pattern) {
        if (text == null) return new Date();
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /** The text in the pattern as ms; 0 when it does not parse. */
    public static long parseData2Stamp(String text, String pattern) {
        if (text == null) return 0L;
        try {
            Date d = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return d == null ? 0L : d.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** A date built from year, month (0-based) and day. */
    public static DateTransformer newDateTransformer(int year, int month, int day) {
        return new DateTransformer(year, month, day);
    }

    public static final class DateTransformer {
        private final Calendar calendar = Calendar.getInstance();

        DateTransformer(int year, int month, int day) {
            calendar.clear();
            calendar.set(year, month, day, 0, 0, 0);
        }

        public long getMillisInLong() {
            return calendar.getTimeInMillis();
        }

    }
}
