package com.ralrarix.motorfans.cars.vovh;

/**
 * What a video of a model's video album row does when tapped, as its data binding
 * (AppVhMotorVideoBookItemBinding) holds it: it hands the video's picture and index on.
 */
public interface MotorVideoBookItemWidgetItemInteract {
    void onItemClick(BigImageVO2Impl data, int index);
}
