package com.ralrarix.motorfans.event.gift;

/** The user sent giftNum gifts (energy in all) to a post (its id and type). */
public class GiftSendEvent {
    public final int id;
    public final String type;
    public final String energy;
    public final int giftNum;

    public GiftSendEvent(int id, String type, String energy, int giftNum) {
        this.id = id;
        this.type = type;
        this.energy = energy;
        this.giftNum = giftNum;
    }
}
