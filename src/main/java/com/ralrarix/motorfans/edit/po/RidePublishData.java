package com.ralrarix.motorfans.edit.po;

import java.io.Serializable;

/**
 * A finished ride shared as a moment: the ride's id, the picture of its track, the text that
 * describes it (time, distance, duration) and the track's share url.
 */
public class RidePublishData implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String rideId;
    public final String imagePath;
    public final String text;
    public final String url;

    public RidePublishData(String rideId, String imagePath, String text, String url) {
        this.rideId = rideId;
        this.imagePath = imagePath;
        this.text = text;
        this.url = url;
    }
}
