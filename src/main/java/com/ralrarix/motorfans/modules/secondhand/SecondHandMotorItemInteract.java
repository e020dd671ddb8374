package com.ralrarix.motorfans.modules.secondhand;

/** Told of a tap on a used motor's row. */
public interface SecondHandMotorItemInteract {
    void navigate2SecondHandMotor(int pos, SecondHandMotorVO2 vo);
}
