package com.ralrarix.motorfans.modules.mall.base

/** Rules about the shop's goods shared by its pages. */
object MallConst {

    /** True for a SKU property that is a size (e.g. "尺码", "尺寸"): its row links to the size tips. */
    fun isSizeProp(name: String?): Boolean = name != null && (name.contains("尺码") || name.contains("尺寸"))
}
