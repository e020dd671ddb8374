package com.ralrarix.motorfans.modules.zone.manage.vovh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * A row of a zone's join requests: the user (avatar, name, gender, id) and the request's state
 * (0 waiting, 1 approved, 2 refused).
 */
interface UserZoneApplyJoinWidgetVO2 : DataSet.Data<UserZoneApplyJoinWidgetVO2, AbsViewHolder2<UserZoneApplyJoinWidgetVO2>> {
    val avatar: String
    val userName: String
    val status: Int
    val sex: Int
    val userId: Int

    override fun setToViewHolder(viewHolder: AbsViewHolder2<UserZoneApplyJoinWidgetVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(
        override val avatar: String,
        override val userName: String,
        override val status: Int,
        override val sex: Int,
        override val userId: Int
    ) : UserZoneApplyJoinWidgetVO2
}
