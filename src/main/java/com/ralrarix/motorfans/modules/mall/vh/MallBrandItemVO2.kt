package com.ralrarix.motorfans.modules.mall.vh

import com.ralrarix.motorfans.entity.mall.MallBrandEntity

/** A brand in the brand row of a shop tab. */
interface MallBrandItemVO2 {
    val item: MallBrandEntity

    class Impl(override val item: MallBrandEntity) : MallBrandItemVO2
}
