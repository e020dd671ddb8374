/*
 * Builds the list for a search whose result type is a store. parseDto detaches the wrapper's
 * children and clears its reused child sets. In order, it attaches a motor model link row, a store
 * block, then an article header with the articles, each only when its data is present. All of it
 * happens in one transaction that ends silently, followed by a single notifyChanged.
 */
package com.ralrarix.motorfans.search.tab.all

import com.ralrarix.motorfans.api.forum.dto.search.result.SearchResultDto
import com.ralrarix.motorfans.modules.detail.voImpl.LinkVoImpl
import com.ralrarix.motorfans.search.entity.SearchTypeSectionDTO
import com.ralrarix.motorfans.search.widget.SrMoreStoreVO2

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * 搜索tab 结果类型是门店的情况
 */

class StoreSrDtoHandler : AbsDtoHandler() {

    private val motorLinkSet =
        Pandora.real<DataSet.Data<*, *>>().apply { setAlias("motorLinkDs") }

    private val storeSet =
        Pandora.real<DataSet.Data<*, *>>()

    private val articleSet =
        Pandora.real<DataSet.Data<*, *>>()

    private val sectionHeaderSet =
        Pandora.real<DataSet.Data<*, *>>()

    override fun parseDto(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>, dto: SearchResultDto?) {
        dataSet.clearAllChildren()
        // With a null dto the wrapper is left empty and no notification is sent.
        dto ?: return

        dataSet.startTransaction()
        motorLinkSet.clearAllData()
        dto.goodsModel?.let { LinkVoImpl(it) }?.also {
            Pandora.setData(motorLinkSet, mutableListOf(it))
            dataSet.addSub(motorLinkSet)
        }

        storeSet.clearAllData()
        //有车型 且确实有门店数据时才展示
        dto.takeIf {
            // A dto with a goodsModel but an empty shopList shows the link row yet skips the whole
            // store block.
            it.goodsModel != null && it.shopList.isNotEmpty()
        }?.also {
            Pandora.addAll(storeSet, it.shopList)
            // The "more stores" row goes after the shops and is built from the same goodsModel.
            storeSet.add(SrMoreStoreVO2.BaseOnMotorModelImpl(it.goodsModel))
            dataSet.addSub(storeSet)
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
