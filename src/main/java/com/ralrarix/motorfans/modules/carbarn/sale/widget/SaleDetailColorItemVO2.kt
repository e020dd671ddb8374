/*
 * Describes one colour option on a sale detail page for the Pandora list, and lets callers read
 * and change whether it can be selected and whether it is selected. Impl keeps no selection state
 * of its own: the four accessors read and write selectEnable and selected on the SaleColorEntity
 * it wraps, so that entity's state is shared with any other code that holds it. setToViewHolder
 * fills a holder through setData. Impl keeps at most one reactive holder and forwards property
 * changes of its private BaseObservable to it.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleColorEntity
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface SaleDetailColorItemVO2 : DataSet.Data<SaleDetailColorItemVO2, AbsViewHolder2<SaleDetailColorItemVO2>>, ReactiveData<SaleDetailColorItemVO2, AbsViewHolder2<SaleDetailColorItemVO2>> {

    val colorInfo: SaleColorEntity
    fun selectEnable(): Boolean
    fun selected(): Boolean
    fun setSelectEnable(enable: Boolean)
    fun setSelected(select: Boolean)

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleDetailColorItemVO2>?) {
        viewHolder?.setData(this)
    }

    /**
     * colorInfo is held by reference, so the setters below change the caller's entity object.
     */
    class Impl(override val colorInfo: SaleColorEntity) : SaleDetailColorItemVO2 {


        /**
         * Set by bindReactiveVh and cleared by unbindReactiveVh; binding another holder replaces
         * this one.
         */
        private var viewHolder: IReactiveViewHolder<SaleDetailColorItemVO2>? = null

        private val observable: BaseObservable = BaseObservable()

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<SaleDetailColorItemVO2>?) {
            this.viewHolder = viewHolder
        }

        override fun selectEnable(): Boolean {
            return colorInfo.selectEnable
        }

        override fun selected(): Boolean {
            return colorInfo.selected
        }

        /**
         * This writes straight to colorInfo, and nothing here tells the bound holder, so the row
         * does not refresh from this call.
         */
        override fun setSelectEnable(enable: Boolean) {
            this.colorInfo.selectEnable = enable
        }

        /**
         * Like setSelectEnable, this only changes the entity and makes no call to any holder.
         */
        override fun setSelected(select: Boolean) {
            this.colorInfo.selected = select

        }


        override fun unbindReactiveVh() {
            viewHolder = null
        }

        init {
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null sender becomes this item's observable, so the holder gets a non-null
                    // sender together with this item and the property id.
                    viewHolder?.onPropertyChanged(sender
                            ?: observable,
                            this@Impl,
                            propertyId)
                }
            })
        }
    }
}
