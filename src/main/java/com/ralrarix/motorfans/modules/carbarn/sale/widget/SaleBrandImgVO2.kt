package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * The banner picture on top of a brand's new-car sale list (BrandInfo.newCarTradeBanner).
 */
interface SaleBrandImgVO2 : DataSet.Data<SaleBrandImgVO2, AbsViewHolder2<SaleBrandImgVO2>> {
    val imgUrl: String?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleBrandImgVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val imgUrl: String?) : SaleBrandImgVO2
}
