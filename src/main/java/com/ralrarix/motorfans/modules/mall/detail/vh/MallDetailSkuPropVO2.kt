/*
 * Holds a good's detail bean and the service text taken from it, and hands itself to a holder so
 * the service row can be bound.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean
import osp.leobert.android.pandora.rv.DataSet

/** The row of the store's services of a good (e.g. "7天无理由退货 · 极速退款"). */
interface MallDetailSkuPropVO2 : DataSet.Data<MallDetailSkuPropVO2, AbsViewHolder2<MallDetailSkuPropVO2>> {
    val serviceInfo: String
    val goodBean: GoodDetailBean

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallDetailSkuPropVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val goodBean: GoodDetailBean) : MallDetailSkuPropVO2 {
        /**
         * This is read once, at construction. A null baseServiceInfo becomes "", so serviceInfo is
         * never null.
         */
        override val serviceInfo: String = goodBean.baseServiceInfo ?: ""
    }
}
