/*
 * Turns a collection entry's `dateline` timestamp into a year-section header. It lazily derives
 * the year and a start-of-year timestamp from TimeUtil, caches both, and formats the year label.
 * `setDateLine` clears the cache so the next read recomputes.
 */
package com.ralrarix.motorfans.modules.mine.collect.vo;

import com.zenderen.android.util.TimeUtil;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;
import com.ralrarix.motorfans.modules.mine.collect.vh.YearSectionCardVHVO2;

import java.util.Locale;

/**
 * Describe：按年份分区的数据
 */
public class YearSectionVOImpl extends CollectionDto implements YearSectionCardVHVO2 {

    /**
     * Null means "not computed yet"; `year` is only valid once this is non-null.
     */
    private Long dayStartMillis;
    private int year;

    public YearSectionVOImpl(Long dateLine) {
        super();
        this.dateline = dateLine;
    }



    @Override
    public Long getDayStartMilliSecondTs() {
        if (dayStartMillis==null){
            // `dateline` is taken as seconds and scaled to milliseconds; it must be non-null or
            // unboxing throws.
            year = TimeUtil.getYear(dateline*1000L);
            dayStartMillis = TimeUtil.newDateTransformer(year,0,1).getMillisInLong();
        }

        return dayStartMillis;
    }

    @Override
    public CharSequence getYearSection() {
        // `year` is only filled by `getDayStartMilliSecondTs`, so it must run first or the label
        // would show 0.
        if (dayStartMillis == null){
            getDayStartMilliSecondTs();
        }
        return String.format(Locale.CHINESE,"%d年",year);
    }

    public void setDateLine(Long dateLine){
        this.dateline = dateLine;
        this.dayStartMillis = null;
    }

    @Override
    public boolean needDivider() {
        return false;
    }
}
