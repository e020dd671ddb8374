/*
 * Carries the banner row's data as matching lists of ads and their image URLs plus vertical
 * padding, and binds by passing itself to the view holder's setData.
 */
package com.ralrarix.motorfans.modules.home.near2

import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

interface NearbyBannerVO2 : DataSet.Data<NearbyBannerVO2, AbsViewHolder2<NearbyBannerVO2>> {
    val bannerImages: List<String>
    val banners: List<AdInfoBean>
    val dpTopPadding: Int
    val dpBottomPadding: Int

    override fun setToViewHolder(viewHolder: AbsViewHolder2<NearbyBannerVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(data: ArrayList<AdInfoBean>,
               override val dpTopPadding: Int = 8,
               override val dpBottomPadding: Int = 14
    ) : NearbyBannerVO2 {
        override val banners: List<AdInfoBean> = data
        /**
         * Keeps one image entry per ad in the same order, so a banner position indexes both lists;
         * an ad without singleImage still gets an entry.
         */
        override val bannerImages: List<String> =
            data.map { it.singleImage ?: "" }
    }
}
