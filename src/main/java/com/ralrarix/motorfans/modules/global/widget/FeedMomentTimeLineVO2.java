/*
 * Turns a moment's post time into the day and month texts of its time-line cell, and carries the
 * moment's id and type for opening it. Impl reads every value from the wrapped IndexDTO on each
 * call and caches nothing.
 */
package com.ralrarix.motorfans.modules.global.widget;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.IndexDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The day a moment was posted, shown on the time line of a person's moments.
 */
public interface FeedMomentTimeLineVO2 extends DataSet.Data<FeedMomentTimeLineVO2, AbsViewHolder2<FeedMomentTimeLineVO2>> {

    @Override
    default void setToViewHolder(AbsViewHolder2<FeedMomentTimeLineVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    String getMomentId();

    String getType();

    /** Post time in seconds. */
    long getDateline();

    /** The day, e.g. "16" (day of month). */
    String getDayText();

    /** The month, e.g. "12月". */
    String getMonthText();

    class Impl implements FeedMomentTimeLineVO2 {
        private final IndexDTO dto;

        public Impl(IndexDTO dto) {
            this.dto = dto;
        }

        @Override
        public String getMomentId() {
            return String.valueOf(dto.id);
        }

        @Override
        public String getType() {
            return dto.type;
        }

        @Override
        public long getDateline() {
            return dto.dateline;
        }

        @Override
        public String getDayText() {
            // Seconds become milliseconds for Date. Each call makes a fresh formatter in the
            // device's default time zone. "dd" pads to two digits, so the 5th gives "05".
            return new SimpleDateFormat("dd", Locale.CHINA).format(new Date(dto.dateline * 1000));
        }

        @Override
        public String getMonthText() {
            // "M" is not padded, so May gives "5月" and December "12月".
            return new SimpleDateFormat("M月", Locale.CHINA).format(new Date(dto.dateline * 1000));
        }
    }
}
