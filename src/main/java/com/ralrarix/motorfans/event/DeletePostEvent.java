package com.ralrarix.motorfans.event;

/**
 * Posted (EventBus) when the user deleted a post of theirs: id is the post's id.
 */
public class DeletePostEvent {
    public final String id;

    public DeletePostEvent(String id) {
        this.id = id;
    }
}
