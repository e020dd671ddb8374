package com.ralrarix.motorfans.modules.zone.manage.manager.widget

import osp.leobert.android.pandora.rv.DataSet

/** The "add a manager" cell, shown while the zone has fewer managers than its limit. */
interface AddZoneManagerVO2 : DataSet.Data<AddZoneManagerVO2, AddZoneManagerVHCreator.Holder> {

    class Impl : AddZoneManagerVO2 {
        override fun setToViewHolder(viewHolder: AddZoneManagerVHCreator.Holder?) {
            viewHolder?.setData(this)
        }
    }
}
