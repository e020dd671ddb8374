package com.ralrarix.motorfans.modules.carbarn.widget

import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrConvert
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity

import osp.leobert.android.pandora.rv.DataSet

/**
 * A car of the new-car sale as a row of the sale lists (hot and same-price cars).
 */
interface MotorHotSameNewCarVO2 : DataSet.Data<MotorHotSameNewCarVO2, AbsViewHolder2<MotorHotSameNewCarVO2>>, CtrConvert {
    val saleCarEntity: SaleCarEntity

    /** 0 a sale list's row (shows the subsidy), 1 a row of a model's same-price cars (shows the guide price). */
    val type: Int

    /** The row's kind (its type) as the click logs report it. */
    val pointTypeStr: Int
        get() = type

    /** A recommended row (a similar car) rather than one that matched the query. */
    val isRecommend: Boolean

    /** 0 a row that matched the query, 1 a recommended row (as the sale main page's click logs tell them apart). */
    val businessType: Int
        get() = if (isRecommend) 1 else 0

    /** A new car sold at its price (else a coupon of the sale). */
    val isNewCarType: Boolean
        get() = saleCarEntity.isNewCarType

    /** The price the row shows: the guide price for same-price rows or when there is no sale price. */
    val priceStr: String
        get() = (if (type == 1 || saleCarEntity.salePrice.isNullOrEmpty()) saleCarEntity.goodPrice else saleCarEntity.salePrice) ?: ""

    /** The dealer's subsidy on the car. */
    val subsidy: String?
        get() = saleCarEntity.subsidy

    /** The subsidy of a new car, or the coupon's price. */
    val subsidyStr: String
        get() = (if (isNewCarType) saleCarEntity.subsidy else saleCarEntity.couponPrice) ?: ""

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MotorHotSameNewCarVO2>?) {
        viewHolder?.setData(this)
    }

    override fun convertCtr(): CtrBuilder {
        return CtrBuilder()
                .setRealityId(if (isNewCarType) saleCarEntity.carId.toString() else saleCarEntity.goodsId)
                .setRealityType("newcar_detail")
                .setRealityName(saleCarEntity.carName ?: saleCarEntity.goodName)
    }

    open class Impl(override val saleCarEntity: SaleCarEntity, override val type: Int = 0,
               override val isRecommend: Boolean = false) : MotorHotSameNewCarVO2
}
