/*
 * Adapts a sale car entity to the auto-complete result shape, always reporting a motor rather than
 * a shop.
 */
package com.ralrarix.motorfans.search.auto

import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity

class AutoSaleResultImpl(private val dto: SaleCarEntity) :
    AutoResultVO2 {

    override fun getGoodId(): String? {
        // New car types are identified by carId, others by goodsId.
        return if (dto.isNewCarType) dto.carId.toString() else dto.goodsId
    }

    override fun getName(): String? {
        // The conditional covers only the part after the space, so the brand name always leads.
        return dto.brandName + " " + if (dto.isNewCarType) dto.goodsCarName else dto.goodsName
    }

    override fun getMotorModelInfo(): MotorModelEntity {
        return MotorModelEntity()
    }

    override fun strType(): String {
        return dto.type
    }

    override fun strItemId(): String {
        return dto.itemId
    }

    override fun isShop(): Boolean {
        return false
    }

    override fun isMotor(): Boolean {
        return true
    }

    override fun getTypeName(): String {
        return "车型直达"
    }

}
