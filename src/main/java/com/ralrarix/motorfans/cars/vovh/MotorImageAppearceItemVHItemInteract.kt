package com.ralrarix.motorfans.cars.vovh

import android.view.View

/** A tap on a picture of the appearance row's grid, with its index. */
interface MotorImageAppearceItemVHItemInteract {
    fun onItemClick(view: View?, data: BigImageVO2Impl, index: Int)
}
