/*
 * Defines the item type of the result header row: putting it on a holder calls setData with the
 * item itself. Impl keeps one reactive holder reference, which bind replaces and unbind clears.
 * Impl also owns a private BaseObservable. Its property changes go to the bound holder along with
 * this item and the property id, and are dropped when no holder is bound.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.subscribe.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface ResultHeadVO2 : DataSet.Data<ResultHeadVO2, AbsViewHolder2<ResultHeadVO2>>, ReactiveData<ResultHeadVO2, AbsViewHolder2<ResultHeadVO2>> {
    override fun setToViewHolder(viewHolder: AbsViewHolder2<ResultHeadVO2>?) {
        viewHolder?.setData(this)
    }


    class Impl : ResultHeadVO2 {
        internal var reactiveViewHolder: IReactiveViewHolder<ResultHeadVO2>? = null
            private set

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<ResultHeadVO2>?) {
            this.reactiveViewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            this.reactiveViewHolder = null
        }

        private val observable: BaseObservable

        init {
            observable = BaseObservable()
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (null != reactiveViewHolder) {
                        // A null sender is swapped for the internal observable, so the holder
                        // always gets a non-null source.
                        reactiveViewHolder!!.onPropertyChanged(sender ?: observable, this@Impl, propertyId)
                    }
                }
            })
        }
    }
}
