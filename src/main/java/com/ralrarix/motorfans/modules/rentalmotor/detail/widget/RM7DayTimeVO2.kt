/*
 * Describes the seven-day availability row as a bindable value built from a rental detail entity
 * and an optional date selection. Impl computes both shown fields on every read instead of storing
 * them. It also keeps the reactive holder that is currently bound, so property changes from its
 * private observable can be forwarded to that holder.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.AvailableDate
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity
import com.ralrarix.motorfans.modules.rentalmotor.date.DateSelectCarrier
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface RM7DayTimeVO2 : DataSet.Data<RM7DayTimeVO2, AbsViewHolder2<RM7DayTimeVO2>>,
        ReactiveData<RM7DayTimeVO2, AbsViewHolder2<RM7DayTimeVO2>> {

    val availableDateList: List<AvailableDate>
    val totalDay: String

    class Impl(
            val data:  RentalDetailEntity,
            private val dateSelectCarrier: DateSelectCarrier?

    ) : RM7DayTimeVO2 {

        /**
         * Never null: a missing availableDate yields a new empty list on each read.
         */
        override val availableDateList: List<AvailableDate>
            get() = data.availableDate ?: mutableListOf()
        /**
         * The count falls back to 0 when the carrier or its totalDay is null, giving "已选0天"; a
         * totalDay of 3 gives "已选3天".
         */
        override val totalDay: String
            get() = "已选${dateSelectCarrier?.totalDay?:0}天"

        private var reactiveViewHolder: IReactiveViewHolder<RM7DayTimeVO2>? = null

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<RM7DayTimeVO2>?) {
            this.reactiveViewHolder = viewHolder;
        }

        override fun unbindReactiveVh() {
            reactiveViewHolder = null
        }

        private val observable = BaseObservable()

        init {
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null sender is replaced with this value's own observable, so the holder
                    // always receives a non-null sender.
                    reactiveViewHolder?.onPropertyChanged(sender ?: observable, this@Impl, propertyId);
                }
            })
        }
    }

    /**
     * Shared by every implementation: pushes this value into the holder through setData; a null
     * holder is ignored.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<RM7DayTimeVO2>?) {
        viewHolder?.setData(this);
    }
}
