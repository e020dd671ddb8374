/*
 * Holds the ad list for one carousel row and lets a bound holder react to changes. Impl builds a
 * list of image paths that lines up by index with the beans. It forwards any change on its private
 * observable to whichever holder bindReactiveVh last registered.
 */
package com.ralrarix.motorfans.modules.mine.index.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface BioAdBannerVO2 : DataSet.Data<BioAdBannerVO2, AbsViewHolder2<BioAdBannerVO2>>,
        ReactiveData<BioAdBannerVO2, AbsViewHolder2<BioAdBannerVO2>> {

    val bannerImages: List<String>
    val banners: List<AdInfoBean>

    override fun setToViewHolder(viewHolder: AbsViewHolder2<BioAdBannerVO2>?) {
        viewHolder?.let {
            viewHolder.setData(this)
        }
    }

    class Impl(data: ArrayList<AdInfoBean>) : BioAdBannerVO2 {
        override val bannerImages: List<String>
        override val banners: List<AdInfoBean>

        private val observable = BaseObservable()
        private var viewHolder: IReactiveViewHolder<BioAdBannerVO2>? = null

        init {
            // Keeps the caller's list itself, not a copy. Later edits to that ArrayList show in
            // banners but not in bannerImages, which is built only once.
            banners = data

            val imgs = ArrayList<String>(data.size)
            data.forEach {
                // A bean with no image still adds an empty entry, so position n in both lists
                // names the same ad.
                imgs.add(it.singleImage ?: "")
            }
            bannerImages = imgs

            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    viewHolder?.onPropertyChanged(sender
                            ?: observable, this@Impl, propertyId)
                }
            })
        }

        /**
         * Only one holder is tracked at a time: binding another replaces it, and after
         * unbindReactiveVh changes reach no holder.
         */
        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<BioAdBannerVO2>?) {
            this.viewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            this.viewHolder = null
        }
    }
}
