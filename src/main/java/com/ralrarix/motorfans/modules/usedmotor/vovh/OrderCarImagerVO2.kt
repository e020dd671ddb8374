package com.ralrarix.motorfans.modules.usedmotor.vovh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity
import osp.leobert.android.pandora.rv.DataSet

/** The pictures of a motorcycle at the top of its page, one page each. */
interface OrderCarImagerVO2 : DataSet.Data<OrderCarImagerVO2, AbsViewHolder2<OrderCarImagerVO2>> {
    /** The id of the motorcycle shown. */
    val id: String
    val imgList: List<String>

    override fun setToViewHolder(viewHolder: AbsViewHolder2<OrderCarImagerVO2>?) {
        viewHolder?.setData(this)
    }

    /** The pictures of a rental motorcycle. */
    class Impl2(private val entity: RentalDetailEntity) : OrderCarImagerVO2 {
        override val id: String get() = entity.id ?: ""
        override val imgList: List<String> get() = entity.images.orEmpty()
    }
}
