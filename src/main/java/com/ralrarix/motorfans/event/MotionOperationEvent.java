/*
 * Event carrying a follow or unfollow flag and the list of short-topic strings it applies to. The
 * getters return exactly what the constructor received.
 */
package com.ralrarix.motorfans.event;

import java.util.List;

/**
 * 社区的小话题状态改变事件
 */
public class MotionOperationEvent {
    private boolean operation;//true关注   false 取消关注
    private List<String> shortTopic;

    public MotionOperationEvent(boolean operation, List<String> shortTopic) {
        this.operation = operation;
        this.shortTopic = shortTopic;
    }

    public boolean getOperation() {
        return this.operation;
    }

    public List<String> getShortTopic() {
        return this.shortTopic;
    }
}
