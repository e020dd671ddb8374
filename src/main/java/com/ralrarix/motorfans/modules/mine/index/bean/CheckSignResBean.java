package com.ralrarix.motorfans.modules.mine.index.bean;

/**
 * The user's sign state of today, as the server reports it: signed or not, the energy that a sign
 * earns today and tomorrow, and the days signed in a row.
 */
public class CheckSignResBean {
    private boolean isSign;
    private String todayValue;
    private String tomorrowValue;
    private int totalSignDays;

    public boolean isIsSign() {
        return isSign;
    }

    public String getTodayValue() {
        return todayValue;
    }

    public String getTomorrowValue() {
        return tomorrowValue;
    }

    public int getTotalSignDays() {
        return totalSignDays;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CheckSignResBean)) return false;
        CheckSignResBean that = (CheckSignResBean) o;
        return isSign == that.isSign && totalSignDays == that.totalSignDays
                && java.util.Objects.equals(todayValue, that.todayValue)
                && java.util.Objects.equals(tomorrowValue, that.tomorrowValue);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(isSign, todayValue, tomorrowValue, totalSignDays);
    }
}
