package com.ralrarix.motorfans.locationservice;

import org.litepal.crud.LitePalSupport;

/**
 * One point recorded during a ride (LitePal row): the ride it belongs to (rideid = the ride's
 * start time in ms), where (lat/lon) and how fast (speed, km/h). The riding screens read a ride's
 * points back with {@code where("rideid = ?", ...)} to draw and upload its track. time: when
 * (ms); height: the altitude (m).
 */
public class LocationData extends LitePalSupport {
    public long rideid;
    public double lat;
    public double lon;
    public double speed;
    public long time;
    public double height;
}
