package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * An ad picture of the two on top of the sale main page.
 */
interface SaleTopImgVO2 : DataSet.Data<SaleTopImgVO2, AbsViewHolder2<SaleTopImgVO2>> {

    val adInfoBean: AdInfoBean

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleTopImgVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val adInfoBean: AdInfoBean) : SaleTopImgVO2
}
