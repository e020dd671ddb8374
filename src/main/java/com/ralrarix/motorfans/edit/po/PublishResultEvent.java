package com.ralrarix.motorfans.edit.po;

/**
 * Posted (EventBus) when a publish has ended: whether it worked, the kind of content it was
 * (PublishParams.type, e.g. "opinion_detail") and the zone (hoop) it was posted in, if any.
 */
public class PublishResultEvent {
    private final boolean success;
    private final String type;
    public final String hoopId;

    public PublishResultEvent(boolean success, String type, String hoopId) {
        this.success = success;
        this.type = type;
        this.hoopId = hoopId;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getType() {
        return type;
    }

    public String getHoopId() {
        return hoopId;
    }
}
