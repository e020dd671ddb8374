/*
 * Adapts a MysqlHoopMember to the managers grid, handing itself to ZoneManagerVHCreator.Holder.
 */
package com.ralrarix.motorfans.modules.zone.manage.manager.widget

import com.ralrarix.motorfans.api.zone.bean.MysqlHoopMember
import osp.leobert.android.pandora.rv.DataSet

/** A manager of a zone in its managers grid (ZoneManagersActivity). */
interface ZoneManagerVO2 : DataSet.Data<ZoneManagerVO2, ZoneManagerVHCreator.Holder> {
    val avatarUrl: String
    val userName: String
    val userId: Int

    /**
     * Each property reads member when accessed, not once at construction. A null avatar or user
     * name becomes an empty string.
     */
    class Impl(private val member: MysqlHoopMember) : ZoneManagerVO2 {
        override val avatarUrl: String get() = member.avatar ?: ""
        override val userName: String get() = member.userName ?: ""
        override val userId: Int get() = member.userId

        override fun setToViewHolder(viewHolder: ZoneManagerVHCreator.Holder?) {
            viewHolder?.setData(this)
        }
    }
}
