package com.ralrarix.motorfans.event;

/** A post's praise state changed (praiseState 1: praised, 0: not), for the lists that show it. */
public class PraisePostEvent {
    public final int detailId;
    public final int praiseState;

    public PraisePostEvent(int detailId, int praiseState) {
        this.detailId = detailId;
        this.praiseState = praiseState;
    }

    @Override
    public String toString() {
        return "PraisePostEvent{detailId=" + detailId + ", praiseState=" + praiseState + '}';
    }
}
