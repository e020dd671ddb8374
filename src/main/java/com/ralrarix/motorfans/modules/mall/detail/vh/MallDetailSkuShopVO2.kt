package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean
import osp.leobert.android.pandora.rv.DataSet

/** The store that sells a good (its logo and name); a tap opens the store. */
interface MallDetailSkuShopVO2 : DataSet.Data<MallDetailSkuShopVO2, AbsViewHolder2<MallDetailSkuShopVO2>> {
    val goodBean: GoodDetailBean

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallDetailSkuShopVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val goodBean: GoodDetailBean) : MallDetailSkuShopVO2
}
