/*
 * An immutable calendar day. It is made either from its three parts or from an epoch-millisecond
 * moment, read in the device's default time zone. equals and hashCode use all three fields, so two
 * YMD values match exactly when they name the same day.
 */
package com.ralrarix.motorfans.modules.global.vh.timeline;

import java.util.Calendar;

/** A calendar day: year, month (1 to 12) and day of the month. */
public final class YMD {
    private final int year;
    private final int month;
    private final int day;

    public YMD(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The day the moment (ms since 1970) falls on. */
    public YMD(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        this.year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0 for January, so adding 1 gives 1 to 12.
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof YMD)) return false;
        YMD other = (YMD) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Equal days give equal hashes. For example, 1-1-1 gives (1*12+1)*31+1 = 404.
        return (year * 12 + month) * 31 + day;
    }
}
