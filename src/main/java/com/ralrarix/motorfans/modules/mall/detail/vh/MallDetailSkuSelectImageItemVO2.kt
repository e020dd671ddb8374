/*
 * Holds one image url and binds itself into the image-chip holder.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** A picture of the SKU-select row's image chips. */
interface MallDetailSkuSelectImageItemVO2 : DataSet.Data<MallDetailSkuSelectImageItemVO2, AbsViewHolder2<MallDetailSkuSelectImageItemVO2>> {
    /**
     * May be null; the holder passes it to loadImg unchanged.
     */
    val url: String?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallDetailSkuSelectImageItemVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val url: String?) : MallDetailSkuSelectImageItemVO2
}
