/*
 * Defines list item data that hands itself to an AbsViewHolder2 and can pass property changes on
 * to a reactive view holder. Impl keeps a private BaseObservable whose change callbacks go to
 * whichever holder was bound last; between unbindReactiveVh and the next bind, changes reach no
 * holder.
 */
package com.ralrarix.motorfans.modules.usedmotor.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface UsedMotorIndexMineEntranceVO2 : DataSet.Data<UsedMotorIndexMineEntranceVO2,AbsViewHolder2<UsedMotorIndexMineEntranceVO2>>, ReactiveData<UsedMotorIndexMineEntranceVO2,AbsViewHolder2<UsedMotorIndexMineEntranceVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<UsedMotorIndexMineEntranceVO2>?) {
        // Null-safe call, so binding to a missing holder does nothing.
        viewHolder?.setData(this)
    }


    class Impl : UsedMotorIndexMineEntranceVO2{

        private var reactiveViewHolder: IReactiveViewHolder<UsedMotorIndexMineEntranceVO2>? = null

        private val observable :BaseObservable = BaseObservable()


        init {
            // Forward property changes to the bound reactive view holder
            observable.addOnPropertyChangedCallback(
                object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        // A null sender is replaced by this item's own observable, so the holder
                        // is never given a null sender.
                        reactiveViewHolder?.onPropertyChanged(sender ?: observable, this@Impl, propertyId)
                    }
                }
            )
        }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<UsedMotorIndexMineEntranceVO2>?) {
            // Replaces any earlier holder, and only the latest one receives changes.
            this.reactiveViewHolder =viewHolder
        }

        override fun unbindReactiveVh() {
            this.reactiveViewHolder = null
        }
    }
}
