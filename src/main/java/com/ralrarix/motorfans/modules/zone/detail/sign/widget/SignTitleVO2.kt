package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The title row of a section of the sign-in tab ("推荐目标", "我的打卡记录"). */
interface SignTitleVO2 : DataSet.Data<SignTitleVO2, AbsViewHolder2<SignTitleVO2>> {
    val title: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SignTitleVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val title: String) : SignTitleVO2
}
