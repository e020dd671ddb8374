/*
 * Wraps one ad for the self-entry mall row and exposes the ad and its cover image string. Impl
 * owns a private BaseObservable and forwards its property-change callbacks to whichever reactive
 * holder is bound at that moment. bindReactiveVh and unbindReactiveVh switch that target, and any
 * change that arrives while no holder is bound is dropped.
 */
package com.ralrarix.motorfans.modules.mall.vh

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface MallSelfEntryVO2 : DataSet.Data<MallSelfEntryVO2, AbsViewHolder2<MallSelfEntryVO2>>, ReactiveData<MallSelfEntryVO2, AbsViewHolder2<MallSelfEntryVO2>> {

    val showImage: String

    val adInfoBean: AdInfoBean


    override fun setToViewHolder(holder: AbsViewHolder2<MallSelfEntryVO2>?) {
        // A null holder is ignored.
        holder?.setData(this)
    }


    class Impl(adInfoBean: AdInfoBean) : MallSelfEntryVO2 {
        override val adInfoBean: AdInfoBean = adInfoBean
        /**
         * Read once at construction, so showImage does not follow later changes to coverImage.
         */
        override val showImage: String = adInfoBean.coverImage
        private val observable = BaseObservable()

        private var reactiveVh: IReactiveViewHolder<MallSelfEntryVO2>? = null

        init {
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                    // A null sender is replaced by the private observable, so the holder always
                    // gets a non-null sender along with this value object.
                    reactiveVh?.onPropertyChanged(sender ?: observable, this@Impl, propertyId)
                }
            })
        }

        override fun bindReactiveVh(vh: IReactiveViewHolder<MallSelfEntryVO2>?) {
            reactiveVh = vh
        }

        override fun unbindReactiveVh() {
            reactiveVh = null
        }


    }
}
