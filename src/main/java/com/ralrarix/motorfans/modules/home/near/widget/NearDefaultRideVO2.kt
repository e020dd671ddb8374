/*
 * Item model for the default ride card, carrying only a riding flag. setToViewHolder passes the
 * item to the holder's setData. Impl keeps at most one reactive holder, set by bindReactiveVh and
 * cleared by unbindReactiveVh, and notifies it whenever isRiding is assigned.
 */
package com.ralrarix.motorfans.modules.home.near.widget

import com.ralrarix.motorfans.BR
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface NearDefaultRideVO2 : DataSet.Data<NearDefaultRideVO2, AbsViewHolder2<NearDefaultRideVO2>>,
        ReactiveData<NearDefaultRideVO2, AbsViewHolder2<NearDefaultRideVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<NearDefaultRideVO2>?) {
        viewHolder?.setData(this)
    }

    var isRiding: Boolean

    class Impl : NearDefaultRideVO2 {
        private var reactiveVh: IReactiveViewHolder<NearDefaultRideVO2>? = null

        override var isRiding = false
            set(value) {
                field = value
                // Notifies on every assignment, even of an unchanged value. With no bound holder,
                // the new value shows only at the next setData.
                reactiveVh?.onPropertyChanged(null, this, BR._all)
            }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<NearDefaultRideVO2>?) {
            reactiveVh = viewHolder
        }

        override fun unbindReactiveVh() {
            reactiveVh = null
        }

    }
}
