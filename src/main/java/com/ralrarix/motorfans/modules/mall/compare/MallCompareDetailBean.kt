package com.ralrarix.motorfans.modules.mall.compare

import com.ralrarix.motorfans.entity.mall.MallItemEntity

import java.io.Serializable

/**
 * description:对比价page详情
 */
data class MallCompareDetailBean(
        val goodId: String = "",//商品id
        val goodPic: String? = null,//商品图片
        val goodName: String = "",//商品名称
        val goodSkuStr: String = "",//商品SKU值
        val goodSkuId: String = "",//商品SKUID
        val goodStandard: String = "",//商品规格
        @MallItemEntity.SourceType val sourceType: String = "0"//来源

) : Serializable
