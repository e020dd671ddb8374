package com.ralrarix.motorfans.mine.vovh;

import android.text.TextUtils;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A day cell of the sign calendar: a day of the shown month (with its date, weekday and sign
 * state) or a padding day of a neighbour month.
 */
public class SignDayVO2Impl implements DataSet.Data<SignDayVO2Impl, AbsViewHolder2<SignDayVO2Impl>> {

    /** Day of the month, "1".."31" (padding days: their own number, "0" when unknown). */
    private String day;
    /** Weekday, "1" (Monday) .. "7" (Sunday, the first column). */
    private String week;
    /** The date, yyyyMMdd. */
    private String today;
    /** This day is today. */
    private boolean isToday;
    /** 1 once the day is signed. */
    private int signed;
    /** Prize kind of signing this day (SignSuccessData.PRIZE_BQK / PRIZE_JDK), empty for none. */
    private String prizeType;
    /** A padding day of the month before or after. */
    private transient boolean otherMonth;

    /** A padding cell numbered {@code day}. */
    public static SignDayVO2Impl createOtherDay(int day) {
        SignDayVO2Impl impl = new SignDayVO2Impl();
        impl.day = String.valueOf(day);
        impl.otherMonth = true;
        return impl;
    }

    public String getDay() {
        return day;
    }

    public String getWeek() {
        return week;
    }

    public String getToday() {
        return today;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isSigned() {
        return signed == 1;
    }

    public void completeSign() {
        signed = 1;
    }

    public boolean isOtherMonth() {
        return otherMonth;
    }

    /** Signing this day brings a supply-sign card. */
    public boolean isPrizeSupplyCard() {
        return SignSuccessData.PRIZE_BQK.equals(prizeType);
    }

    public boolean hasPrize() {
        return !TextUtils.isEmpty(prizeType);
    }

    /** This day lies before {@code other} (both days of a month; dates compare as yyyyMMdd). */
    public boolean isBeforeSomeDay(SignDayVO2Impl other) {
        if (other == null || TextUtils.isEmpty(today) || TextUtils.isEmpty(other.today)) {
            return false;
        }
        return today.compareTo(other.today) < 0;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<SignDayVO2Impl> viewHolder) {
        if (viewHolder != null) {
            viewHolder.setData(this);
        }
    }
}
