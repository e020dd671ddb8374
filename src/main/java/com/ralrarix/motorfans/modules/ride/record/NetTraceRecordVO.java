package com.ralrarix.motorfans.modules.ride.record;

/** What a row of a ride on the server shows. */
public interface NetTraceRecordVO {
    int getTraceId();

    /** When the ride began (ms). */
    long getBeginTime();

    /** The distance in km, e.g. "1.82". */
    String getDistanceText();

    /** How long it took, e.g. "00:11:00". */
    String getDurationText();
}
