package com.ralrarix.motorfans.map.vo;

/**
 * Server answer of the wider-range count on the maps: how many (riders or places) a larger area
 * holds and that area's bounds (longitudes left/right, latitudes top/bottom, as text), which the
 * next search sends back as lon_left/lon_right/lat_top/lat_bottom.
 */
public class MapPeopleLargerBean {
    private int totalNums;
    private String lonLeft;
    private String lonRight;
    private String latTop;
    private String latBottom;

    public int getTotalNums() {
        return totalNums;
    }

    public String getLonLeft() {
        return lonLeft;
    }

    public String getLonRight() {
        return lonRight;
    }

    public String getLatTop() {
        return latTop;
    }

    public String getLatBottom() {
        return latBottom;
    }
}
