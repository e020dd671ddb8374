/*
 * Describes one sale condition row for the Pandora list: the BaseCondition it shows and whether
 * the hot marker is visible. setToViewHolder passes the item to a holder through setData, which is
 * how the data set fills a row. Impl also remembers at most one reactive holder, set by
 * bindReactiveVh and cleared by unbindReactiveVh, and forwards property changes of its private
 * BaseObservable to that holder.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface SaleConditionItemVO2 : DataSet.Data<SaleConditionItemVO2, AbsViewHolder2<SaleConditionItemVO2>>, ReactiveData<SaleConditionItemVO2, AbsViewHolder2<SaleConditionItemVO2>> {

    val hotVisible: Boolean
    val condition: BaseCondition

    /**
     * With a null holder nothing is bound.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleConditionItemVO2>?) {
        viewHolder?.setData(this)
    }

    /**
     * hotVisible defaults to false, so Impl(condition) gives a row without the hot marker.
     */
    class Impl(override val condition: BaseCondition, override val hotVisible: Boolean = false) : SaleConditionItemVO2 {


        /**
         * Binding a second holder replaces the first.
         */
        private var viewHolder: IReactiveViewHolder<SaleConditionItemVO2>? = null

        private val observable: BaseObservable = BaseObservable()

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<SaleConditionItemVO2>?) {
            this.viewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            viewHolder = null
        }

        init {
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null sender is replaced with this item's own observable, so the holder
                    // gets a non-null sender together with this item and the property id.
                    viewHolder?.onPropertyChanged(sender
                            ?: observable,
                            this@Impl,
                            propertyId)
                }
            })
        }
    }
}
