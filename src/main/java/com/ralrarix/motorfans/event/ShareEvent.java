package com.ralrarix.motorfans.event;

/** Posted on the EventBus when a share ends: whether it went through, and where to (e.g. WeChat). */
public class ShareEvent {
    public boolean isSuccess;
    public String infoType;
}
