package com.ralrarix.motorfans.cars.vovh

/**
 * A picture of a model's appearance or video album rows (MotorImageAppearanceVHVHCreator,
 * MotorVideobookColltionVH2VHCreator): its address, shown by their cells.
 */
class BigImageVO2Impl(val imgUrl: String?)
