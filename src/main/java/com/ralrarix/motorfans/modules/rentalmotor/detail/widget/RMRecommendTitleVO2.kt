/*
 * Defines the row data for the recommendation title. setToViewHolder hands the object to a
 * non-null holder's setData. Impl holds a mutable title and a reference to one reactive holder,
 * which bindReactiveVh sets and unbindReactiveVh clears.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface RMRecommendTitleVO2 : DataSet.Data<RMRecommendTitleVO2, AbsViewHolder2<RMRecommendTitleVO2>>, ReactiveData<RMRecommendTitleVO2, AbsViewHolder2<RMRecommendTitleVO2>> {
    var title: String
    override fun setToViewHolder(viewHolder: AbsViewHolder2<RMRecommendTitleVO2>?) {
        if (null != viewHolder) {
            viewHolder.setData(this)
        }
    }

    class Impl(override var title: String) : RMRecommendTitleVO2 {
        private var reactiveVh: IReactiveViewHolder<RMRecommendTitleVO2>? = null
        private val observable: BaseObservable

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<RMRecommendTitleVO2>?) {
            reactiveVh = viewHolder
        }

        override fun unbindReactiveVh() {
            reactiveVh = null
        }

        init {
            observable = androidx.databinding.BaseObservable()
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Forwards a property change to the bound holder only while one is bound. A
                    // null sender is replaced with this object's own observable.
                    if (null != reactiveVh) {
                        reactiveVh!!.onPropertyChanged(sender ?: observable, this@Impl, propertyId)
                    }
                }
            })
        }
    }
}
