package com.ralrarix.motorfans.event;

/** A post's collect state changed (collectState 1: collected, 0: not), for the lists that show it. */
public class CollectChangedEvent {
    public final int detailId;
    public final int collectState;

    public CollectChangedEvent(int detailId, int collectState) {
        this.detailId = detailId;
        this.collectState = collectState;
    }
}
