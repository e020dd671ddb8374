/*
 * Extends the guest record with a day key and a timestamp, both taken from its dateline string and
 * cached after the first computation, and hands itself to a guest-list view holder for display.
 * The cache fields are transient, so Java serialization skips them and they are computed again
 * afterwards.
 */
package com.ralrarix.motorfans.modules.mine.guest.bean;

import android.text.TextUtils;

import com.zenderen.android.util.TimeUtil;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.entity.GenderTag;
import com.ralrarix.motorfans.modules.mine.guest.GuestListAdapter;
import com.ralrarix.motorfans.modules.mine.index.bean.GuestBean;

public class GuestBeanComplex extends GuestBean
        implements DataSet.Data<GuestBeanComplex, GuestListAdapter.AbsGuestListViewHolder>, GenderTag {
    public static final String ORIGIN_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Holds the result of parseDayKey; any non-empty result, "#" included, is kept for later
     * calls.
     */
    private transient String dayKey;
    private transient long timeStamp = -1;

    public String getDayKey() {
        if (TextUtils.isEmpty(dayKey)) {
            dayKey = parseDayKey();
        }

        return dayKey;
    }

    public long getTimeStamp() {
        // Negative means not parsed yet; a negative parse result is not cached, so parsing is
        // retried on each call.
        if (timeStamp < 0) {
            timeStamp = TimeUtil.parseData2Stamp(getDateline(), ORIGIN_FORMAT);
        }

        return timeStamp;
    }

    private String parseDayKey() {
        String dateKey = getDateline();
        if (TextUtils.isEmpty(dateKey)) {
            return "#";
        } else {
            // Only the text before the first space is kept, so a date-time string yields its date
            // part; a dateline with no space is returned whole.
            if (dateKey.contains(" ")) {
                return dateKey.split(" ")[0];
            } else {
                return dateKey;
            }
        }
    }

    @Override
    public void setToViewHolder(GuestListAdapter.AbsGuestListViewHolder holder) {
        holder.setData(this);
    }

    /**
     * Returns a fixed fallback message when the bean is null or its signature is empty.
     */
    public static String getDisplayBrief(GuestBeanComplex guestBeanComplex) {
        if (guestBeanComplex == null || TextUtils.isEmpty(guestBeanComplex.getSignature())) {
            return "TA太快了，说什么都听不清！";
        } else {
            return guestBeanComplex.getSignature();
        }
    }

}
