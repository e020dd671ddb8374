package com.ralrarix.motorfans.modules.usedmotor.widget

import com.ralrarix.motorfans.entity.base.BrandEntity

/**
 * A brand chip of the filter drawer's brand row (id -1: "不限品牌"); it keeps whether it is chosen.
 */
interface UsedMotorDrawBrandItemVO2 {
    val brandEntity: BrandEntity
    var select: Boolean

    class Impl(override val brandEntity: BrandEntity) : UsedMotorDrawBrandItemVO2 {
        override var select: Boolean = false
    }
}
