package com.ralrarix.motorfans.cars.vovh;

/**
 * A video of a model's video album row, as its data binding (AppVhMotorVideoBookItemBinding) holds
 * it. Nothing in the tree makes one.
 */
public interface MotorVideoBookItemWidgetVO2 {
}
