package com.ralrarix.motorfans.map;

/**
 * One point of a ride's chart: x = minutes since the start, y = the value (speed km/h or height m).
 */
public class CoordinateBean {
    public double x;
    public double y;

    public CoordinateBean(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
