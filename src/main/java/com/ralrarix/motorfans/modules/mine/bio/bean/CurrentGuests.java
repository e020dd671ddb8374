/*
 * Holds the recent-guest data read from the JSON keys "count" and "list". Equality and hashing use
 * both fields, so two snapshots with the same count and the same guest list compare equal;
 * GuestsVO2.Impl relies on this in its own equals.
 */
package com.ralrarix.motorfans.modules.mine.bio.bean;

import com.zenderen.android.util.CommonUtil;
import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.modules.mine.index.bean.GuestBean;

import java.util.List;

public class CurrentGuests {

    @SerializedName("count")
    private int count;

    /**
     * Stays null when the JSON has no "list" key. GuestsVO2.Impl returns it unchanged, and
     * GuestsVH2 treats null the same as an empty list.
     */
    @SerializedName("list")
    private List<GuestBean> guests;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<GuestBean> getGuests() {
        return guests;
    }

    public void setGuests(List<GuestBean> guests) {
        this.guests = guests;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CurrentGuests that = (CurrentGuests) o;
        // The count is compared as a primitive, and the list goes through CommonUtil.equals, so
        // two null lists with equal counts are equal.
        return count == that.count && CommonUtil.equals(guests, that.guests);
    }

    @Override
    public int hashCode() {
        return CommonUtil.hash(count, guests);
    }

    @Override
    public String toString() {
        return "CurrentGuests{" +
                "count=" + count +
                ", guests=" + guests +
                '}';
    }
}
