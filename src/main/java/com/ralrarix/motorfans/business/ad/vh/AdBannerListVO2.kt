package com.ralrarix.motorfans.business.ad.vh

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.business.ad.config.PageClient
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

/**
 * A row of ads shown as a banner (one slide per ad) of a page (its client page id).
 */
interface AdBannerListVO2 : DataSet.Data<AdBannerListVO2, AbsViewHolder2<AdBannerListVO2>>,
        ReactiveData<AdBannerListVO2, AbsViewHolder2<AdBannerListVO2>> {

    val pageClient: String

    val banners: List<AdInfoBean>

    /** The image of each ad, in the order of banners ("" where an ad has none). */
    val bannerImages: List<String>

    override fun setToViewHolder(viewHolder: AbsViewHolder2<AdBannerListVO2>?) {
        viewHolder?.setData(this)
    }

    open class Impl(@PageClient override val pageClient: String, data: List<AdInfoBean>?) : AdBannerListVO2 {
        override val banners: List<AdInfoBean> = data?.toList() ?: emptyList()
        override val bannerImages: List<String> = banners.map { it.singleImage ?: "" }

        private val observable = BaseObservable()
        private var viewHolder: IReactiveViewHolder<AdBannerListVO2>? = null

        init {
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    viewHolder?.onPropertyChanged(sender ?: observable, this@Impl, propertyId)
                }
            })
        }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<AdBannerListVO2>?) {
            this.viewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            viewHolder = null
        }
    }

    /** The same row for a list that shows it in a second style (its own view holder creator). */
    class Impl2(@PageClient pageClient: String, data: List<AdInfoBean>?) : Impl(pageClient, data)
}
