package com.ralrarix.motorfans.modules.usedmotor.income.event;

/**
 * Posted when the user set the Alipay account that income goes to; {@code type} is the request
 * type the screen was opened with (0: the shop wallet's withdrawal waits for it).
 */
public class SetIncomeAccountEvent {
    public final int type;

    public SetIncomeAccountEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
