/*
 * Describes the data for one ad cell: the ad info, the ad view and two display flags. Impl sends
 * every showClose change through a private BaseObservable, as property id 0, to the holder last
 * given to bindReactiveVh. Changes to showSkipText and adView are not notified.
 */
package com.ralrarix.motorfans.business.ad.vh

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.analytics.sdk.client.feedlist.AdView
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface AdJuHeContainerVO2 : DataSet.Data<AdJuHeContainerVO2, AbsViewHolder2<AdJuHeContainerVO2>>,
        ReactiveData<AdJuHeContainerVO2, AbsViewHolder2<AdJuHeContainerVO2>>
{

    val adInfoBean: AdInfoBean

    var adView: AdView?

    var showClose: Boolean

    var showSkipText: Boolean

    /**
     * Binding a holder just hands this object to its setData; nothing is done for a null holder.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<AdJuHeContainerVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(
            override val adInfoBean: AdInfoBean
    ) : AdJuHeContainerVO2{

        override var showClose: Boolean = false
            set(value) {
                field = value
                observable.notifyPropertyChanged(0)
            }
        override var showSkipText: Boolean = false
        override var adView: AdView? = null
        private var viewHolder: IReactiveViewHolder<AdJuHeContainerVO2>? = null
        private val observable: BaseObservable = BaseObservable().apply {
            this.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // With no bound holder the change is dropped; a null sender is replaced by the
                    // observable itself.
                    viewHolder?.onPropertyChanged(sender ?: this@apply, this@Impl, propertyId)
                }
            })
        }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<AdJuHeContainerVO2>?) {
            this.viewHolder = viewHolder
        }

        /**
         * After unbinding, showClose changes are no longer delivered.
         */
        override fun unbindReactiveVh() {
            viewHolder = null
        }
    }

}
