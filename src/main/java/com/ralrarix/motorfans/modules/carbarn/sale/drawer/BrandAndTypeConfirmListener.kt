package com.ralrarix.motorfans.modules.carbarn.sale.drawer

import com.ralrarix.motorfans.entity.base.BrandEntity
import com.ralrarix.motorfans.modules.carbarn.pick.vo.IdConditionWrapper

/**
 * Receives the selected brands and the selected types together in one confirm callback.
 */
interface BrandAndTypeConfirmListener {
    /**
     * [brandList]选中的品牌
     * [typeList]选中的车型
     */
    fun confirmed(brandList:List<BrandEntity>,typeList:List<IdConditionWrapper>)
}

/** Hands the chosen brands and types on, leaving out empty entries. */
fun BrandAndTypeConfirmListener.confirmed(brandList: List<BrandEntity?>, typeList: List<IdConditionWrapper?>) {
    confirmed(brandList.filterNotNull(), typeList.filterNotNull())
}
