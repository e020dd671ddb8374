/*
 * Fills the all-results search list for a brand result. parseDto empties the wrapper first. Inside
 * one transaction it refills its own data sets and re-adds them as children in order: recommended
 * keywords, brand card, popular models, used cars, then an article header and the articles. The
 * sets are fields, so one instance reuses them across calls, and the wrapper is notified once at
 * the end.
 */
package com.ralrarix.motorfans.search.tab.all

import com.ralrarix.motorfans.api.forum.dto.search.result.SearchResultDto
import com.ralrarix.motorfans.api.forum.dto.search.result.SrRecommendKeywordDto
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.search.entity.SearchTypeSectionDTO
import com.ralrarix.motorfans.search.widget.SearchResultRecommendVO2
import com.ralrarix.motorfans.search.widget.SrMotorBrandVO2
import com.ralrarix.motorfans.search.widget.SrPopularMotorModelVO2
import com.ralrarix.motorfans.search.widget.SrUsedMotorListVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.PandoraBoxAdapter
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * 品牌
 */
class BrandSrDtoHandler : AbsDtoHandler() {

    /**
     * Each of these sets holds at most one view object, except the article set, which holds one
     * entry per article.
     */
    private val recommendKeywordDataSet: RealDataSet<SearchResultRecommendVO2.Impl> =
        Pandora.real()

    private val motorBrandDataSet: RealDataSet<SrMotorBrandVO2.Impl> =
        Pandora.real()

    private val usedMotorDataSet: RealDataSet<SrUsedMotorListVO2.Impl> =
        Pandora.real()

    private val popularMotorDataSet: RealDataSet<SrPopularMotorModelVO2.Impl> =
        Pandora.real()

    private val articleDataSet: RealDataSet<DataSet.Data<*, *>> =
        Pandora.real()

    private val sectionDataSet: RealDataSet<DataSet.Data<*, *>> =
        Pandora.real()

    /**
     * The aliases come from the constants in DtoHandler.
     */
    init {
        recommendKeywordDataSet.setAlias(DtoHandler.recommendKeywordDsName)
        motorBrandDataSet.setAlias(DtoHandler.motorBrandDsName)
    }

    override fun parseDto(
        dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>,
        dto: SearchResultDto?
    ) {
        // Children are dropped before the null check, so a null result leaves the list empty.
        dataSet.clearAllChildren()
        if (null == dto) {
            return
        }

        dataSet.startTransaction()
        run {
            recommendKeywordDataSet.clearAllData()
            var recommend: List<SrRecommendKeywordDto>? = dto.promoteTextList
            if (null != recommend) {
                // An empty list is treated like a missing one, so no keyword row is added.
                if (recommend.isEmpty()) recommend = null
                if (null != recommend) {
                    val vo = SearchResultRecommendVO2.Impl(
                        recommend,
                        "品牌"
                    )
                    Pandora.setData(recommendKeywordDataSet, mutableListOf(vo))
                    // The cast lets a set of a concrete view object type join the wrapper's
                    // generic child list.
                    dataSet.addSub(recommendKeywordDataSet as PandoraBoxAdapter<DataSet.Data<*, *>>)
                }
            }
        }
        run {
            motorBrandDataSet.clearAllData()
            popularMotorDataSet.clearAllData()
            // Popular models and used cars are considered only when a brand is present.
            dto.brand?.let {
                val brandDto = it
                Pandora.setData(motorBrandDataSet, mutableListOf(SrMotorBrandVO2.Impl.wrap(brandDto)))
                dataSet.addSub(motorBrandDataSet as PandoraBoxAdapter<DataSet.Data<*, *>>)
                val popularModels = dto.popularMotorModels
                if (popularModels != null && popularModels.isEmpty().not()) {
                    Pandora.setData(
                        popularMotorDataSet,
                        mutableListOf(
                            SrPopularMotorModelVO2.Impl(
                                popularModels,
                                brandDto.brandId,
                                brandDto.brandName ?: ""
                            )
                        )
                    )
                    dataSet.addSub(popularMotorDataSet as PandoraBoxAdapter<DataSet.Data<*, *>>)
                }
                val usedMotorVo = SrUsedMotorListVO2.Impl(dto.secondHandCarStatistics)
                // The row and its log event appear only when the wrapped statistics report a
                // positive car count; for example, a count of 0 adds nothing.
                if (usedMotorVo.carNum().toInt() > 0) {
                    MotorLogManager.getInstance().updateLog("S_00000000000113")
                    Pandora.setData(usedMotorDataSet, mutableListOf(usedMotorVo))
                    dataSet.addSub(usedMotorDataSet as PandoraBoxAdapter<DataSet.Data<*, *>>)
                }
            }
        }
        run {
            articleDataSet.clearAllData()
            sectionDataSet.clearAllData()
            dto.articleList?.let {
                val list = it.takeIf { li -> !li.isEmpty() }

                if (null != list) {
                    // The header set is added just before the article set, so the header sits
                    // directly above the articles.
                    sectionDataSet.add(SearchTypeSectionDTO("文章"))
                    dataSet.addSub(sectionDataSet)

                    list.forEach{item->
                        articleDataSet.add(item.searchItemRuleVo)
                    }
                    dataSet.addSub(articleDataSet)
                }
            }
        }
        // Closes the batch without its own notification; the single notifyChanged then refreshes
        // the list for all additions.
        dataSet.endTransactionSilently()
        dataSet.notifyChanged()
    }
}
