package com.ralrarix.motorfans.modules.mall.vh

import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrConvert
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import osp.leobert.android.pandora.rv.DataSet

/**
 * A good's card in the shop's two-column lists; [leftMargin]/[rightMargin] (dp) set it in its
 * column (e.g. 14/6 on the left, 6/14 on the right).
 */
interface MallMainItemVO2 : DataSet.Data<MallMainItemVO2, AbsViewHolder2<MallMainItemVO2>>, CtrConvert {
    val item: MallItemEntity
    val leftMargin: Int
    val rightMargin: Int

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallMainItemVO2>?) {
        viewHolder?.setData(this)
    }

    override fun convertCtr(): CtrBuilder = CtrBuilder()
            .setRealityId(item.id)
            .setRealityType("goods")
            .setGoodsId(item.id)

    class Impl @JvmOverloads constructor(
            override val item: MallItemEntity,
            override val leftMargin: Int = 0,
            override val rightMargin: Int = 0
    ) : MallMainItemVO2
}
