/*
 * Holds the data for one ad list item: a native ad view, its ad info, and two display flags. The
 * item is handed to an AbsViewHolder2 through setData. It also acts as reactive data: changing
 * showClose fires property id 0 on a private BaseObservable, and the callback forwards that to
 * whichever reactive view holder is bound. A view holder only receives these notifications between
 * bindReactiveVh and unbindReactiveVh.
 */
package com.ralrarix.motorfans.business.ad.vh

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface AdTTJHContainerVO2 : DataSet.Data<AdTTJHContainerVO2, AbsViewHolder2<AdTTJHContainerVO2>>,
    ReactiveData<AdTTJHContainerVO2, AbsViewHolder2<AdTTJHContainerVO2>> {

    var showClose: Boolean

    var showSkipText: Boolean

    override fun setToViewHolder(viewHolder: AbsViewHolder2<AdTTJHContainerVO2>?) {
        viewHolder?.setData(this)
    }

    var adView: TTNativeAd?

    val adInfoBean: AdInfoBean

    class Impl(
        adView: TTNativeAd?,
        adInfoBean: AdInfoBean
    ) : AdTTJHContainerVO2 {

        override var showClose: Boolean = false
            set(value) {
                field = value
                // Only showClose sends a notification; showSkipText has a plain setter, so its
                // changes appear only on the next full setData bind.
                observable.notifyPropertyChanged(0)
            }

        override var showSkipText: Boolean = false

        override var adView: TTNativeAd? = adView

        override val adInfoBean: AdInfoBean = adInfoBean

        private val observable = BaseObservable()

        private var viewHolder: IReactiveViewHolder<AdTTJHContainerVO2>? = null

        init {
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null sender is replaced by the internal observable. While no view holder
                    // is bound, the change is dropped.
                    viewHolder?.onPropertyChanged(sender ?: observable, this@Impl, propertyId)
                }
            })
        }


        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<AdTTJHContainerVO2>?) {
            this.viewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            viewHolder = null
        }
    }
}
