/*
 * Builds the list for a general search result. parseDto detaches the wrapper's children, then
 * clears and refills its own child sets. In order, it attaches an article header with the
 * articles, a user block and a topic block, each only when its list is non-empty. The work runs in
 * a transaction that ends silently, followed by one notifyChanged.
 */
package com.ralrarix.motorfans.search.tab.all

import com.ralrarix.motorfans.api.forum.dto.search.result.SearchResultDto
import com.ralrarix.motorfans.search.entity.SearchEntityDTO
import com.ralrarix.motorfans.search.entity.SearchTypeSectionDTO

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class NormalSrDtoHandler : AbsDtoHandler() {


    private val articleSet = Pandora.real<DataSet.Data<*, *>>()

    private val userSet = Pandora.real<DataSet.Data<*, *>>()

    private val topicSet = Pandora.real<DataSet.Data<*, *>>()

    private val sectionHeaderSet =
        Pandora.real<DataSet.Data<*, *>>()

    override fun parseDto(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>, dto: SearchResultDto?) {
        dataSet.clearAllChildren()
        dto ?: return
        dataSet.startTransaction()


        //article list
        articleSet.clearAllData()
        sectionHeaderSet.clearAllData()
        // The header set is attached only here, so a null or empty article list shows neither the
        // header nor any articles.
        dto.articleList?.takeIf { it.isNotEmpty() }?.also {
            sectionHeaderSet.add(SearchTypeSectionDTO("文章"))
            dataSet.addSub(sectionHeaderSet)
            it.forEach { indexDto ->
                articleSet.add(indexDto.searchItemRuleVo)
            }
            dataSet.addSub(articleSet)
        }

        userSet.clearAllData()
        dto.userList?.takeIf { it.isNotEmpty() }?.also {
            // All users go into one SearchEntityDTO row typed "user_detail", so three users give a
            // single row whose list holds three entries.
            val e = SearchEntityDTO().apply {
                setType("user_detail")
            }
            e.list = it
            userSet.add(e)
            dataSet.addSub(userSet)
        }

        topicSet.clearAllData()
        dto.topicList?.takeIf { it.isNotEmpty() }?.also {
            // Topics follow the same single-row pattern, typed "short_topic", and come after users
            // because addSub order sets display order.
            val e = SearchEntityDTO().apply {
                setType("short_topic")
            }
            e.list = it
            topicSet.add(e)
            dataSet.addSub(topicSet)
        }

        dataSet.endTransactionSilently()
        dataSet.notifyChanged()
    }
}
