/*
 * Describes a space row item that can push itself into a view holder and forward property changes
 * to one bound reactive holder. Impl keeps its own BaseObservable. It relays each change that
 * observable reports to whichever holder was last bound, until unbind clears it.
 */
package com.ralrarix.motorfans.modules.carbarn.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface SpaceVO2 : DataSet.Data<SpaceVO2, AbsViewHolder2<SpaceVO2>>,
    ReactiveData<SpaceVO2, AbsViewHolder2<SpaceVO2>> {

    /**
     * The default push of this item into the holder; a null holder is ignored.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<SpaceVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : SpaceVO2 {
        /**
         * At most one holder is bound at a time, and a new bind replaces the previous one.
         */
        private var reactiveViewHolder: IReactiveViewHolder<SpaceVO2>? = null

        private val observable: BaseObservable = BaseObservable()

        init {
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null sender is replaced by this item's own observable, and the item itself
                    // is passed as the changed data. With no holder bound, the change is dropped.
                    reactiveViewHolder?.onPropertyChanged(
                        sender ?: observable,
                        this@Impl,
                        propertyId
                    )
                }
            })
        }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<SpaceVO2>?) {
            reactiveViewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            reactiveViewHolder = null
        }
    }
}
