package com.ralrarix.motorfans.modules.mall.detail.bean

/** Conversions between the shop's detail beans. */
object MallDataManager {

    /**
     * The SKU whose prices the subsidy dialog explains: the chosen [entity], or, while none is
     * chosen, one made from the good's own prices (store price after coupon, coupon, subsidy).
     */
    fun goodDetailBeanToSkuInfoEntity(entity: SkuInfoEntity?, goodBean: GoodDetailBean): SkuInfoEntity {
        if (entity != null) return entity
        return SkuInfoEntity().apply {
            goodsId = goodBean.id
            skuId = goodBean.skuId
            sourceType = goodBean.sourceType
            taobaoPrice = goodBean.strTaoBaoPrice()
            couponPrice = goodBean.extendInfo?.couponAmount
            returnPrice = goodBean.strRemitAmount()
            realPrice = goodBean.strHandPrice()
        }
    }
}
