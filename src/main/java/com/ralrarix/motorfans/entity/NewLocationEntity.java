package com.ralrarix.motorfans.entity;

import com.ralrarix.motorfans.locationservice.LocationData;

/**
 * One point of a ride's track as the ride detail reads it: from the server (JSON), from the
 * ride's CSV file (a line "lat,lon,speed,height,time") or from a local {@link LocationData}.
 * speed km/h, height m, time ms.
 */
public class NewLocationEntity {
    /** The CSV header line; a line containing "lon" is not a point. */
    public static final String CSV_HEADER = "lat,lon,speed,height,time";

    public double lat;
    public double lon;
    public double speed;
    public double height;
    public long time;

    public NewLocationEntity() {
    }

    /** Reads a CSV line "lat,lon,speed,height,time" (missing trailing values stay 0). */
    public NewLocationEntity(String csvLine) {
        String[] parts = csvLine.trim().split(",");
        lat = parts.length > 0 ? Double.parseDouble(parts[0].trim()) : 0;
        lon = parts.length > 1 ? Double.parseDouble(parts[1].trim()) : 0;
        speed = parts.length > 2 ? Double.parseDouble(parts[2].trim()) : 0;
        height = parts.length > 3 ? Double.parseDouble(parts[3].trim()) : 0;
        time = parts.length > 4 ? Long.parseLong(parts[4].trim()) : 0;
    }

    public NewLocationEntity(LocationData data) {
        lat = data.lat;
        lon = data.lon;
        speed = data.speed;
        height = data.height;
        time = data.time;
    }

    /** This point as a CSV line (see {@link #CSV_HEADER}). */
    public String toCsvLine() {
        return lat + "," + lon + "," + speed + "," + height + "," + time;
    }
}
