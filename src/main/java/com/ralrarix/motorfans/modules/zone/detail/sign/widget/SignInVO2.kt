package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.zone.bean.SignEntity
import osp.leobert.android.pandora.rv.DataSet

/** The user's sign-in card in the zone: the target, today's state and the count of sign-ins. */
interface SignInVO2 : DataSet.Data<SignInVO2, AbsViewHolder2<SignInVO2>> {
    val realData: SignEntity

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SignInVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val realData: SignEntity) : SignInVO2
}
