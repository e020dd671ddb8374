/*
 * Callback through which the appearance grid reports a tapped image and its index.
 */
package com.ralrarix.motorfans.cars.vovh

import android.view.View

interface MotorImageAppearanceVHItemInteract {
    fun delegateItemClick(view: View?, data: BigImageVO2Impl, index: Int)
}
