package com.ralrarix.motorfans.modules.carbarn.home.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.base.BrandEntity
import osp.leobert.android.pandora.rv.DataSet

/**
 * A row of brands (logo and name each), e.g. the recommended brands of the new-motor sale page.
 */
class BrandListVo : DataSet.Data<BrandListVo, AbsViewHolder2<BrandListVo>> {

    var brandList: List<BrandEntity> = emptyList()

    override fun setToViewHolder(viewHolder: AbsViewHolder2<BrandListVo>?) {
        viewHolder?.setData(this)
    }
}
