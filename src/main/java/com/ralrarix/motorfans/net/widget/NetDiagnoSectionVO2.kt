/*
 * Describes one network diagnosis section row and its reactive link to a view holder. Impl keeps a
 * private BaseObservable that fires from the status and sectionText setters. Its callback forwards
 * each change to the holder currently bound, which then rebinds the item. Impl keeps only the last
 * holder reference it was given, so holders must bind and unbind themselves.
 */
package com.ralrarix.motorfans.net.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface NetDiagnoSectionVO2 : DataSet.Data<NetDiagnoSectionVO2, AbsViewHolder2<NetDiagnoSectionVO2>>,
    ReactiveData<NetDiagnoSectionVO2, AbsViewHolder2<NetDiagnoSectionVO2>> {

    val sectionName: String

    var sectionText: String

    var status: Int

    /**
     * A null holder is skipped silently.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<NetDiagnoSectionVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val sectionName: String) :
        NetDiagnoSectionVO2 {
        private val observable: BaseObservable = BaseObservable()

        override var status: Int = 0
            set(value) {
                field = value
                // Both setters send the same property id 1; the receiving holder rebinds
                // everything, so the id does not select a field.
                observable.notifyPropertyChanged(1)
            }

        override var sectionText: String = ""
            set(value) {
                field = value
                observable.notifyPropertyChanged(1)
            }

        private var reactiveViewHolder: IReactiveViewHolder<NetDiagnoSectionVO2>? = null

        /**
         * hold [viewHolder] as ref.
         */
        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<NetDiagnoSectionVO2>?) {
            reactiveViewHolder = viewHolder
        }

        /**
         * release ref to the bound view holder.
         */
        override fun unbindReactiveVh() {
            reactiveViewHolder = null
        }

        init {
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // With no bound holder the change is dropped; a null sender is replaced by
                    // this item's own observable.
                    reactiveViewHolder?.onPropertyChanged(sender ?: observable, this@Impl, propertyId)
                }
            })
        }

    }

}
