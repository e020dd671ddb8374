/*
 * Base for handlers that turn a search result into rows of a wrapper data set.
 */
package com.ralrarix.motorfans.search.tab.all

import com.ralrarix.motorfans.api.forum.dto.search.result.SearchResultDto
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

abstract class AbsDtoHandler {
    /**
     * dto may be null.
     */
    abstract fun parseDto(
        dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>,
        dto: SearchResultDto?
    )
}
