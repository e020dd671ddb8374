/*
 * Value object for the description row. Impl reads the vehicle condition text from a detail
 * entity, and the shared setToViewHolder pushes any value into a holder through setData. Impl
 * keeps an optional reactive holder, set by bindReactiveVh and cleared by unbindReactiveVh, and
 * its private observable forwards property changes to that holder.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface RMDescVO2 : DataSet.Data<RMDescVO2, AbsViewHolder2<RMDescVO2>>,
        ReactiveData<RMDescVO2, AbsViewHolder2<RMDescVO2>> {
    fun getTextStr(): String
    class Impl(val data: RentalDetailEntity) : RMDescVO2 {
        override fun getTextStr(): String {
            // A null vehicleCondition yields an empty string, so the text binding never receives
            // null.
            return data.vehicleCondition ?: ""
        }

        private var viewHolder: IReactiveViewHolder<RMDescVO2>? = null
        private val observable = BaseObservable().apply {
            this.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                // Forwards only while a holder is bound; a null sender is replaced by this
                // observable itself.
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    viewHolder?.onPropertyChanged(sender ?: this@apply, this@Impl, propertyId)
                }
            })
        }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<RMDescVO2>?) {
            this.viewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            viewHolder = null
        }
    }

    /**
     * A null holder is ignored; otherwise the holder's setData receives this value.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<RMDescVO2>?) {
        viewHolder?.setData(this)
    }
}
