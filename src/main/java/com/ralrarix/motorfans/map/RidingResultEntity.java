package com.ralrarix.motorfans.map;

/**
 * A ride's summary as the ride detail screen shows it: from the server (carport riding detail)
 * or built from a local {@link com.ralrarix.motorfans.locationservice.RideData}.
 */
public class RidingResultEntity {

    public static class Data {
        /** The ride's id on the server (0 for a ride not uploaded). */
        public int traceId;
        public int userId;
        public String nikename;
        public String userImg;
        /** Start (ms). */
        public long beginTime;
        /** km. */
        public double sumDistance;
        /** Moving time, "HH:mm:ss". */
        public String sumTime;
        /** km/h. */
        public double avrSpeed;
        public double maxSpeed;
        /** Top height (m). */
        public double height;
        public double maxAngle;
        /** Seconds from 0 to 100 km/h. */
        public double accelSpeedTime;
        public int brakeNums;
        /** The zipped CSV of the track points, when the server keeps them as a file. */
        public String ossUrl;
        /** The ride's picture address once uploaded. */
        public String url1;
    }
}
