package com.ralrarix.motorfans.edit.po;

/** Posted (EventBus) when a publish starts uploading; a PublishResultEvent follows. */
public class PublishStartEvent {
    private final String type;

    public PublishStartEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
