package com.ralrarix.motorfans.mine.vovh;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * One month of the sign calendar as the server answers it: its days (with their sign state) and
 * the supply-sign cards the user holds.
 */
public class SignMonthData {

    /** 0: the current month, 1: the month before, 2: the one before that. */
    @IntDef({0, 1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MonthType {
    }

    private String year;
    private String month;
    /** Supply-sign cards left. */
    private String supNum;
    private List<SignDayVO2Impl> dayList;

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getSupNum() {
        return supNum;
    }

    public List<SignDayVO2Impl> getDayList() {
        return dayList;
    }
}
