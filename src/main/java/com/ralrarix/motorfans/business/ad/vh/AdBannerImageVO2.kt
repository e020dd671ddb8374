/*
 * A list row wrapping one ad; setToViewHolder hands the row itself to whichever view holder binds
 * it, and Impl only holds the ad.
 */
package com.ralrarix.motorfans.business.ad.vh

import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * A row holding one ad shown as a single image.
 */
interface AdBannerImageVO2 : DataSet.Data<AdBannerImageVO2, AbsViewHolder2<AdBannerImageVO2>> {

    val adInfoBean: AdInfoBean

    override fun setToViewHolder(viewHolder: AbsViewHolder2<AdBannerImageVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val adInfoBean: AdInfoBean) : AdBannerImageVO2
}
