package com.ralrarix.motorfans.cars.vovh;

/**
 * What a video of a model's video album row does when tapped, as its data binding
 * (AppVhMotorVideoBookItemBinding) holds it. Nothing in the tree makes one.
 */
public interface MotorVideoBookItemWidgetItemInteract {
}
