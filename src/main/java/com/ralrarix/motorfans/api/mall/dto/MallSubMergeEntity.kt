package com.ralrarix.motorfans.api.mall.dto

import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.entity.mall.MallBrandEntity

/** The head of a shop tab, loaded together: its gold ad slot, its icon row and its brands. */
class MallSubMergeEntity(
        val adList: List<AdInfoBean>,
        val kingList: List<MallHomeKingEntity>,
        val brandList: ArrayList<MallBrandEntity>
)
