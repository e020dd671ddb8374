/*
 * Models the entrance grid as a reactive item whose implementation wraps an observable list and
 * turns every list change into a single property notification. Changes flow from the list callback
 * to a private BaseObservable, then to whichever view holder is currently bound. bindReactiveVh
 * must run for changes to be seen, and unbindReactiveVh detaches both the holder and the list
 * callback.
 */
package com.ralrarix.motorfans.modules.global.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.zenderen.android.log.L
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface EntrancesVO2 : DataSet.Data<EntrancesVO2, AbsViewHolder2<EntrancesVO2>>,
        ReactiveData<EntrancesVO2, AbsViewHolder2<EntrancesVO2>> {

    val entrances: List<EntranceItemVO2.Impl>

    override fun setToViewHolder(viewHolder: AbsViewHolder2<EntrancesVO2>?) {
        viewHolder?.setData(this)
    }

    /**
     * As a data class, equality and hashCode depend only on mEntrances, so two instances wrapping
     * equal lists compare equal even though each has its own observable and bound holder.
     */
    data class Impl(private val mEntrances: ObservableArrayList<EntranceItemVO2.Impl>) : EntrancesVO2 {
        /**
         * Every kind of list change, whatever its range, collapses to one notification of
         * EntrancesVO2_PROP_ENTRANCE, so the holder reloads the whole list rather than the
         * affected positions. Removing two items at index 3 and inserting one item both produce
         * the same notification.
         */
        private val listCallback = object : ObservableList.OnListChangedCallback<ObservableArrayList<EntranceItemVO2.Impl>>() {
            override fun onChanged(sender: ObservableArrayList<EntranceItemVO2.Impl>?) {
                observable.notifyPropertyChanged(EntrancesVO2_PROP_ENTRANCE)
            }

            override fun onItemRangeRemoved(sender: ObservableArrayList<EntranceItemVO2.Impl>?, positionStart: Int, itemCount: Int) {
                observable.notifyPropertyChanged(EntrancesVO2_PROP_ENTRANCE)
            }

            override fun onItemRangeMoved(sender: ObservableArrayList<EntranceItemVO2.Impl>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                observable.notifyPropertyChanged(EntrancesVO2_PROP_ENTRANCE)
            }

            override fun onItemRangeInserted(sender: ObservableArrayList<EntranceItemVO2.Impl>?, positionStart: Int, itemCount: Int) {
                observable.notifyPropertyChanged(EntrancesVO2_PROP_ENTRANCE)
            }

            override fun onItemRangeChanged(sender: ObservableArrayList<EntranceItemVO2.Impl>?, positionStart: Int, itemCount: Int) {
                observable.notifyPropertyChanged(EntrancesVO2_PROP_ENTRANCE)
            }
        }

        /**
         * Declared after listCallback, which reads it only when a callback fires, and that
         * callback is registered only in bindReactiveVh after construction.
         */
        private val observable = BaseObservable()
        private var viewHolder: IReactiveViewHolder<EntrancesVO2>? = null

        init {
            // Forward property changes to the currently bound view holder
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // With no holder bound, notifications are dropped.
                    viewHolder?.let {
                        it.onPropertyChanged(sender, this@Impl, propertyId)
                    }
                }
            })
        }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<EntrancesVO2>?) {
            L.e("lmsg", "bind entrance callback")
            mEntrances.addOnListChangedCallback(listCallback)
            this.viewHolder = viewHolder

        }

        override fun unbindReactiveVh() {
            this.viewHolder = null
            L.e("lmsg", "unbind entrance callback")
            mEntrances.removeOnListChangedCallback(listCallback)

        }

        override val entrances: List<EntranceItemVO2.Impl>
            get() = mEntrances
    }
}
