/*
 * Gives the process description row a value backed by a RentalDetailEntity, with no display fields
 * of its own. The default setToViewHolder passes the value itself to the holder's setData. Impl
 * stores at most one reactive holder, set by bindReactiveVh and cleared by unbindReactiveVh. A
 * private BaseObservable relays each property change to that holder.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface RMProcessDescVO2: DataSet.Data<RMProcessDescVO2, AbsViewHolder2<RMProcessDescVO2>>, ReactiveData<RMProcessDescVO2, AbsViewHolder2<RMProcessDescVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<RMProcessDescVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(val data:RentalDetailEntity): RMProcessDescVO2{

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<RMProcessDescVO2>?) {
            this.reactiveViewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            this.reactiveViewHolder = null
        }


        private val observable: BaseObservable = run {
            val base = BaseObservable()
            base.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Changes are dropped while no holder is bound; a null sender is replaced by
                    // the observable.
                    reactiveViewHolder?.onPropertyChanged(sender ?: base, this@Impl, propertyId)
                }
            })
            base
        }
        private var reactiveViewHolder: IReactiveViewHolder<RMProcessDescVO2>? = null

    }
}
