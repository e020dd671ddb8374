package com.ralrarix.motorfans.modules.carbarn.compare.pool.event;

import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.CarDetailEntity;

/**
 * Posted when the user follows (collects) a motor model or stops following it, so the screens that
 * show that model update.
 */
public class MotorFollowChangedEvent {
    public final CarDetailEntity motor;
    public final boolean followed;

    public MotorFollowChangedEvent(CarDetailEntity motor, boolean followed) {
        this.motor = motor;
        this.followed = followed;
    }
}
