package com.ralrarix.motorfans.modules.mall.detail.bean

import java.io.Serializable

/**
 * The SKUs of a JD good as the server sends them: each SKU with its sale attributes (e.g. 颜色 红色,
 * 尺码 L) and prices. [convertToTaoBaoSku] turns them into the properties and SKUs that the detail
 * page's SKU rows and sheet work with (those of Taobao goods).
 */
class JDSkuServerBean(var skuList: List<JDSku>? = null) : Serializable {

    class JDSku(
            var skuId: String? = null,
            var skuName: String? = null,
            var skuGoodsName: String? = null,
            var image: String? = null,
            /** JD's price before the store's coupon, in yuan. */
            var price: String? = null,
            var couponPrice: String? = null,
            var returnPrice: String? = null,
            var stardardSkuId: String? = null,
            var saleAttrs: List<SaleAttr>? = null,
            var videoInfo: MallVideoInfo? = null,
            var rotationImgInfo: List<GoodDetailBean.RotationImage>? = null
    ) : Serializable

    class SaleAttr(var name: String? = null, var value: String? = null, var image: String? = null) : Serializable

    /**
     * The properties (in the order they first appear, ids "p0", "p1"...; values "v01", "v02"... of
     * fixed width, so that one "pid:vid" never lies inside another) and the SKUs with their
     * "pid:vid;pid:vid" paths, and the SKU whose id is [defaultSkuId] (null when none).
     */
    fun convertToTaoBaoSku(defaultSkuId: String): Pair<SkuResultEntity, SkuInfoEntity?> {
        val props = LinkedHashMap<String, PropInfoEntity>()
        val skus = ArrayList<SkuInfoEntity>()
        skuList.orEmpty().forEach { sku ->
            val path = StringBuilder()
            sku.saleAttrs.orEmpty().forEach { attr ->
                val name = attr.name ?: ""
                val prop = props.getOrPut(name) {
                    PropInfoEntity().apply {
                        pid = "p" + props.size
                        this.name = name
                        values = ArrayList()
                    }
                }
                val values = prop.values as MutableList<PropInfoEntity.PropValue>
                val value = values.firstOrNull { it.name == attr.value } ?: PropInfoEntity.PropValue().apply {
                    vid = String.format("v%02d", values.size + 1)
                    this.name = attr.value
                    image = attr.image
                    values.add(this)
                }
                if (path.isNotEmpty()) path.append(';')
                path.append(prop.pid).append(':').append(value.vid)
            }
            skus.add(SkuInfoEntity().apply {
                skuId = sku.skuId
                skuName = sku.skuName
                skuGoodsName = sku.skuGoodsName
                propPath = path.toString()
                image = sku.image ?: sku.saleAttrs?.firstOrNull { !it.image.isNullOrBlank() }?.image
                taobaoPrice = MallPrice.format(MallPrice.toDouble(sku.price) - MallPrice.toDouble(sku.couponPrice))
                couponPrice = sku.couponPrice
                returnPrice = sku.returnPrice
                realPrice = MallPrice.format(MallPrice.toDouble(taobaoPrice) - MallPrice.toDouble(sku.returnPrice))
                stardardSkuId = sku.stardardSkuId
                sourceType = "2"
                videoInfo = sku.videoInfo
                rotationImgInfo = sku.rotationImgInfo
            })
        }
        val result = SkuResultEntity().apply {
            propInfo = ArrayList(props.values)
            skuList = skus
        }
        return Pair(result, skus.firstOrNull { it.skuId == defaultSkuId })
    }
}
