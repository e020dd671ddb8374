package com.ralrarix.motorfans.modules.mall.detail.bean

/** The three answers a good's detail page waits for together. */
class MallDetailResultEntity {
    var goodDetailBean: GoodDetailBean? = null
    var serviceList: List<MallServiceEntity>? = null
    var skuResultEntity: SkuResultEntity? = null
}
