package com.ralrarix.motorfans.event;

/**
 * Posted once a local ride has been uploaded: its new server id and the local id (start time, ms)
 * it had, so ride lists can swap the local record for the uploaded one.
 */
public class UpRidingEvent {
    public final int rideId;
    public final long localId;

    public UpRidingEvent(int rideId, long localId) {
        this.rideId = rideId;
        this.localId = localId;
    }
}
