package com.ralrarix.motorfans.search.widget

import com.ralrarix.motorfans.api.forum.dto.search.result.SrRecommendKeywordDto
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The row of words the search proposes instead, on a result page of the given kind ("品牌", "车型"...). */
interface SearchResultRecommendVO2 : DataSet.Data<SearchResultRecommendVO2, AbsViewHolder2<SearchResultRecommendVO2>> {
    fun keywords(): List<SrRecommendKeywordDto>
    fun pageType(): String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SearchResultRecommendVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val keywords: List<SrRecommendKeywordDto>, private val pageType: String) : SearchResultRecommendVO2 {
        override fun keywords(): List<SrRecommendKeywordDto> = keywords
        override fun pageType(): String = pageType
    }
}
