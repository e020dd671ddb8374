package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.mall.detail.bean.PropInfoEntity
import osp.leobert.android.pandora.rv.DataSet

/** A SKU property of the detail page as a row of its value chips. */
interface MallDetailSkuRvVO2 : DataSet.Data<MallDetailSkuRvVO2, AbsViewHolder2<MallDetailSkuRvVO2>> {
    val propInfoEntity: PropInfoEntity
    val itemList: ArrayList<MallDetailSkuItemVO2.Impl>

    /** The value whose chip the row scrolls to (the chosen one), or null. */
    val scrollVid: String?

    fun setScrollVid(vid: String?)

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallDetailSkuRvVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(
            override val propInfoEntity: PropInfoEntity,
            override val itemList: ArrayList<MallDetailSkuItemVO2.Impl>
    ) : MallDetailSkuRvVO2 {
        override var scrollVid: String? = null
            private set

        override fun setScrollVid(vid: String?) {
            scrollVid = vid
        }
    }
}
