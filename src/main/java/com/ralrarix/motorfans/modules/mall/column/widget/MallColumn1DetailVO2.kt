/*
 * Holds the data for a first-level category row and turns its second-level list into nested item
 * data. setToViewHolder pushes the row into a holder. bindReactiveVh records a holder that gets
 * change notifications from the private observable until unbindReactiveVh clears it.
 */
package com.ralrarix.motorfans.modules.mall.column.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.api.mall.bean.FirstCategoryBean
import com.ralrarix.motorfans.api.mall.bean.SecondCategoryBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface MallColumn1DetailVO2 : DataSet.Data<MallColumn1DetailVO2,
        AbsViewHolder2<MallColumn1DetailVO2>>,
    ReactiveData<MallColumn1DetailVO2, AbsViewHolder2<MallColumn1DetailVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallColumn1DetailVO2>?) {
        viewHolder?.setData(this)
    }

    val items: List<MallColumn2VO2.Impl>?

    class Impl(val bean: FirstCategoryBean) : MallColumn1DetailVO2 {
        private var viewHolder: IReactiveViewHolder<MallColumn1DetailVO2>? = null
        // Forwards each property change to the bound holder, if there is one. A null sender is
        // replaced by this observable.
        private val observable: BaseObservable = BaseObservable().also {
            it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    viewHolder?.onPropertyChanged(observable ?: it, this@Impl, i)
                }

            })
        }

        // Built once at construction. Null entries are dropped, so a list of [a, null, b] gives
        // two items, and a null source list stays null.
        override val items: List<MallColumn2VO2.Impl>? = bean.secondCategoryList?.map { second: SecondCategoryBean? ->
            second?.let {
                MallColumn2VO2.Impl(it)
            }
        }?.mapNotNull { it }?.toList()


        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<MallColumn1DetailVO2>?) {
            this.viewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            this.viewHolder = null
        }

    }
}
