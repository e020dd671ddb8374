/*
 * Models a list item that carries a list of ad beans and passes itself to an AbsViewHolder2
 * through setData when it is set to a holder. Impl keeps a private BaseObservable whose change
 * callback forwards each property change, together with this item, to the reactive view holder
 * currently stored. Changes therefore reach a view only between bindReactiveVh and
 * unbindReactiveVh.
 */
package com.ralrarix.motorfans.modules.mall.vh

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface MallComplexBannerVO2 : DataSet.Data<MallComplexBannerVO2, AbsViewHolder2<MallComplexBannerVO2>>,
    ReactiveData<MallComplexBannerVO2, AbsViewHolder2<MallComplexBannerVO2>> {
    val adList: List<AdInfoBean>

    class Impl(adList: List<AdInfoBean>) : MallComplexBannerVO2 {
        override val adList: List<AdInfoBean> = adList

        private val observable: BaseObservable = BaseObservable().also {
            it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // When the change reports no sender, the observable itself is passed instead,
                    // and with no holder bound the change is dropped.
                    viewHolder?.onPropertyChanged(sender ?: it, this@Impl, propertyId)
                }

            })
        }
        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<MallComplexBannerVO2>?) {
            this.viewHolder = viewHolder
        }

        override fun setToViewHolder(viewHolder: AbsViewHolder2<MallComplexBannerVO2>?) {
            super.setToViewHolder(viewHolder)
        }

        override fun unbindReactiveVh() {
            viewHolder = null
        }

        // The callback reads this field only when a change fires, so declaring it after the
        // observable does no harm.
        private var viewHolder: IReactiveViewHolder<MallComplexBannerVO2>? = null
    }

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallComplexBannerVO2>?) {
        viewHolder?.setData(this)
    }
}
