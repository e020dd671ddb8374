/*
 * Wraps a BaseCondition as a row item for the condition dialog list. Impl reads the display text
 * and selected state live from the condition, and setSelect writes straight through to it. The
 * condition therefore holds the only copy of the selection, and items that share one condition see
 * each other's changes. setToViewHolder passes the item to a holder through setData. A reactive
 * holder can also be bound to receive property changes from the private BaseObservable.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.dialog

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface SaleConditionDialogItemVO2 :
    DataSet.Data<SaleConditionDialogItemVO2, AbsViewHolder2<SaleConditionDialogItemVO2>>,
    ReactiveData<SaleConditionDialogItemVO2, AbsViewHolder2<SaleConditionDialogItemVO2>> {

    val condition: BaseCondition
    val displayStr: String
    val hasSelect: Boolean
    fun setSelect(select: Boolean)
    /**
     * Default for every item; a null holder is ignored.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleConditionDialogItemVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(basCondition: BaseCondition) : SaleConditionDialogItemVO2 {

        override val condition: BaseCondition = basCondition

        private var reactiveViewHolder: IReactiveViewHolder<SaleConditionDialogItemVO2>? = null

        private val observable = BaseObservable().apply {
            addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Falls back to the observable itself when sender is null, so the holder
                    // always receives a sender.
                    reactiveViewHolder?.onPropertyChanged(sender ?: this@apply, this@Impl, propertyId)
                }
            })
        }

        /**
         * Only one holder is kept; binding another replaces it, and unbindReactiveVh drops it so
         * later changes reach no holder.
         */
        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<SaleConditionDialogItemVO2>?) {
            this.reactiveViewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            this.reactiveViewHolder = null
        }

        override val displayStr: String
            get() = condition.displayText

        override val hasSelect: Boolean
            get() = condition.hasSelected()

        /**
         * Changes only the condition and sends no notification, so a visible row keeps its old
         * style until it is bound again.
         */
        override fun setSelect(select: Boolean) {
            condition.setSelected(select)
        }
    }
}
