package com.ralrarix.motorfans.event.mall;

/** Posted when the user took {@code takeValue} yuan out of the shop wallet. */
public class MallAccountTakeSuccessEvent {
    public final double takeValue;

    public MallAccountTakeSuccessEvent(double takeValue) {
        this.takeValue = takeValue;
    }

    public double getTakeValue() {
        return takeValue;
    }
}
