package com.ralrarix.motorfans.draft;

/** Posted (sticky, EventBus) when a draft was saved; tag names the screen that saved it. */
public class DraftSaveEvent {
    private final String tag;

    public DraftSaveEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
