/*
 * Stores, through LitePal, a per-type count of how many times something was shown today.
 * getTypeTimes loads the rows for a type and returns the one stamped with today's start time.
 * Older rows it meets along the way are deleted. Callers set beginTime and times on the row and
 * save it themselves.
 */
package com.ralrarix.motorfans.modules.centerwindow;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.zenderen.android.util.TimeUtil;
import com.ralrarix.motorfans.util.Check;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * Keeps the class and its fields through code shrinking, because LitePal maps them to columns by
 * reflection.
 */
@Keep
public class CenterWindowTimes extends LitePalSupport {

    private int type;

    private int times; // 次数
    private long beginTime; // 日期，当日即清零

    /**
     * beginTime starts at 0, so a new row matches today only after setBeginTime is called with
     * today's beginning before saving.
     */
    public CenterWindowTimes(int type, int time) {

        this.type = type;
        this.times = time;
    }

    @Nullable
    public static CenterWindowTimes getTypeTimes(int type) {

        List<CenterWindowTimes> times = LitePal.where("type = ?", String.valueOf(type)).find(CenterWindowTimes.class);
        if (!Check.isListNullOrEmpty(times)) {
            long beginTime = TimeUtil.getTodayBeginning();
            for (CenterWindowTimes t : times) {
                // Rows seen before the match are deleted, and rows after it are left alone. When
                // nothing matches, every row for the type is deleted and null is returned.
                if (beginTime == t.beginTime) {
                    return t;
                }
                t.delete();
            }
        }
        return null;
    }

    public long getBeginTime() {

        return beginTime;
    }

    public int getTimes() {

        return times;
    }

    public int getType() {

        return type;
    }

    public void setBeginTime(long beginTime) {

        this.beginTime = beginTime;
    }

    public void setTimes(int times) {

        this.times = times;
    }
}
