package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The row shown while the user has no sign-in target in the zone: it offers to add one. */
interface SignNoTargetVO2 : DataSet.Data<SignNoTargetVO2, AbsViewHolder2<SignNoTargetVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SignNoTargetVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : SignNoTargetVO2
}
