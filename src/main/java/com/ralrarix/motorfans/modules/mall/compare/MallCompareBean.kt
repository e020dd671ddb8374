/*
 * Gson-mapped price-comparison item that extends MallItemEntity with source type, shop name,
 * purchase link and service info, and offers checks on the source.
 */
package com.ralrarix.motorfans.modules.mall.compare

import com.google.gson.annotations.SerializedName
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.MallServiceEntity

class MallCompareBean : MallItemEntity() {

    /**
     * 比价的来源：1-淘宝 2-京东
     */
    @SerializedName("goodsType")
    var goodsType: String? = null


    @SerializedName("jdSpuid")
    var jdSpuid: String? = null

    /**
     * shopName : string
     * 店铺名
     */
    @SerializedName("shopName")
    var shopName: String? = null

    /**
     * linkUrl : string
     * 宝贝购买链接
     */
    @SerializedName("linkUrl")
    var linkUrl: String? = null

    @SerializedName("serviceInfoList")
    var serviceInfoList: List<MallServiceEntity>? = null

    /**
     * Null or any value other than "2" yields false.
     */
    fun isCompareJD() = "2" == goodsType

    /**
     * "1" is the first source in the goodsType comment; null yields false.
     */
    fun isCompareTB() = "1" == goodsType
}
