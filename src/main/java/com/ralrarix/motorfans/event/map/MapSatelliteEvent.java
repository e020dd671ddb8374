package com.ralrarix.motorfans.event.map;

/**
 * Posted by a map's satellite button when the user switches between the plain and the satellite
 * map, so the other map screens' buttons follow.
 */
public class MapSatelliteEvent {
    /** Tells which button posted the event (a button ignores its own). */
    public final long satelliteButtonTimeStamp;
    /** True when the satellite map is now on. */
    public final boolean isOpen;

    public MapSatelliteEvent(long satelliteButtonTimeStamp, boolean isOpen) {
        this.satelliteButtonTimeStamp = satelliteButtonTimeStamp;
        this.isOpen = isOpen;
    }
}
