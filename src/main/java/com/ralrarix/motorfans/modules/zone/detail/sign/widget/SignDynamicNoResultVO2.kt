package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The row shown in place of the sign-in records when there are none. */
interface SignDynamicNoResultVO2 : DataSet.Data<SignDynamicNoResultVO2, AbsViewHolder2<SignDynamicNoResultVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SignDynamicNoResultVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : SignDynamicNoResultVO2
}
