package com.ralrarix.motorfans.cars.vovh

/** A tap on a video of the video album row, with its index. */
interface MotorVideobookColltionVH2ItemInteract {
    fun delegateItemClick(data: BigImageVO2Impl, index: Int)
}
