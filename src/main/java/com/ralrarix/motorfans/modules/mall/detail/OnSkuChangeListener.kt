package com.ralrarix.motorfans.modules.mall.detail

import com.ralrarix.motorfans.modules.mall.detail.bean.PropInfoEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity

/** Told by the SKU presenters when the user's choice of SKU values changes. */
interface OnSkuChangeListener {
    /** The chosen values now, and the first SKU that has them all (null while none or nothing is chosen). */
    fun onSelectPropChanged(list: java.util.ArrayList<BaseSkuItemVo>, skuInfo: SkuInfoEntity?)

    /** The first property, from the left, that still has no chosen value (null when all have one). */
    fun unSelectFirstPropInfoAfterAction(propInfoEntity: PropInfoEntity?)

    /** A value with a picture was chosen ([select] true) or unchosen. */
    fun notifyImageSelect(baseSkuItemVo: BaseSkuItemVo, select: Boolean)

    /** A value whose SKU has its own picture was chosen or unchosen (JD goods). */
    fun notifySkuImageSelect(itemVo: BaseSkuItemVo, ignoreSelectedEnable: Boolean) {
    }
}
