/*
 * Defines the list item that carries a sale detail's HTML into the web view holder.
 * setToViewHolder pushes the item into a holder, and content is read through to the entity's
 * tradeDetail. Impl keeps a private BaseObservable whose callback forwards property changes to the
 * currently bound reactive holder.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

/**
 * 车辆详情-Web
 */
interface SaleDetailWebVO2: DataSet.Data<SaleDetailWebVO2, AbsViewHolder2<SaleDetailWebVO2>>,ReactiveData<SaleDetailWebVO2, AbsViewHolder2<SaleDetailWebVO2>>{
    val content: String
    val saleDetailEntity:SaleDetailEntity
    /**
     * A null holder is ignored, so nothing is bound.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleDetailWebVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val saleDetailEntity: SaleDetailEntity): SaleDetailWebVO2 {

        /**
         * Holds at most one holder; binding another replaces it, and unbindReactiveVh clears it so
         * changes stop reaching a recycled holder.
         */
        private var reactiveVh: IReactiveViewHolder<SaleDetailWebVO2>? = null
        private val observable=BaseObservable()

        init {
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // If no holder is bound the change is dropped. A null sender is replaced by
                    // this item's own observable.
                    reactiveVh?.onPropertyChanged(sender?:observable, this@Impl, propertyId)
                }
            })
        }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<SaleDetailWebVO2>?) {
            this.reactiveVh = viewHolder
        }

        override fun unbindReactiveVh() {
            this.reactiveVh = null
        }

        /**
         * Computed on every read, so it always matches the entity's current tradeDetail.
         */
        override val content: String
            get() = saleDetailEntity.tradeDetail

    }
}
