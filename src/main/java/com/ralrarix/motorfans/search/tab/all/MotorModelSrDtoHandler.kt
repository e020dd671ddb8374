/*
 * Turns a search result for a motor model into list rows. parseDto detaches every child from the
 * wrapper data set, then refills reusable child sets and attaches only the non-empty ones in
 * display order: recommended keywords, model picture and info, an article header, then the
 * articles. The child sets are fields kept across calls, so each one is cleared before it is
 * refilled. All edits run inside a transaction that ends silently, followed by one notifyChanged.
 */
package com.ralrarix.motorfans.search.tab.all

import com.ralrarix.motorfans.api.forum.dto.search.result.SearchResultDto
import com.ralrarix.motorfans.search.entity.SearchTypeSectionDTO
import com.ralrarix.motorfans.search.widget.SearchResultRecommendVO2
import com.ralrarix.motorfans.search.widget.SrMotorPicAndInfoVO2

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.PandoraBoxAdapter
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * 搜索tab 结果类型是车型的情况
 */

class MotorModelSrDtoHandler : AbsDtoHandler() {

    /**
     * Holds at most one row, built from the whole promoted-text list.
     */
    private val recommendKeywordSet =
        Pandora.real<SearchResultRecommendVO2.Impl>().apply { setAlias("recommendKeywordDs") }

    private val motorPicInfoSet =
        Pandora.real<SrMotorPicAndInfoVO2.Impl>()

    private val articleSet =
        Pandora.real<DataSet.Data<*, *>>()

    private val sectionHeaderSet =
        Pandora.real<DataSet.Data<*, *>>()

    override fun parseDto(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>, dto: SearchResultDto?) {
        dataSet.clearAllChildren()
        // A null dto leaves the wrapper empty and returns before any transaction or notifyChanged.
        dto ?: return
        dataSet.startTransaction()
        //recommendKeyword
        recommendKeywordSet.clearAllData()
        dto.promoteTextList?.takeIf { it.isNotEmpty() }?.let {
            SearchResultRecommendVO2.Impl(it, "车型")
        }?.also {
            Pandora.setData(recommendKeywordSet, mutableListOf(it))
            // The cast is needed because this set is typed to the keyword row class, while addSub
            // takes a box of generic rows.
            dataSet.addSub(recommendKeywordSet as PandoraBoxAdapter<DataSet.Data<*, *>>)
        }

        //motor pic&info
        motorPicInfoSet.clearAllData()
        dto.goodsModel?.let { SrMotorPicAndInfoVO2.Impl(it) }?.also {
            Pandora.setData(motorPicInfoSet, mutableListOf(it))
            dataSet.addSub(motorPicInfoSet as PandoraBoxAdapter<DataSet.Data<*, *>>)
        }

        //article list
        articleSet.clearAllData()
        sectionHeaderSet.clearAllData()
        dto.articleList?.takeIf { it.isNotEmpty() }?.also {
            sectionHeaderSet.add(SearchTypeSectionDTO("文章"))
            dataSet.addSub(sectionHeaderSet)
            it.forEach { indexDto ->
                articleSet.add(indexDto.searchItemRuleVo)
            }
            dataSet.addSub(articleSet)
        }
        dataSet.endTransactionSilently()
        dataSet.notifyChanged()
    }
}
