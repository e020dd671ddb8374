/*
 * Routes a search result to the handler registered for its numeric type, 1 to 4.
 */
package com.ralrarix.motorfans.search.tab.all

import android.util.SparseArray
import com.ralrarix.motorfans.api.forum.dto.search.result.SearchResultDto
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class DtoHandler : AbsDtoHandler() {

    /**
     * Each handler is created once and keeps its data sets between calls.
     */
    private val handlers = SparseArray<AbsDtoHandler>()

    init {
        handlers.put(1, BrandSrDtoHandler())
        handlers.put(2, MotorModelSrDtoHandler())
        handlers.put(3, StoreSrDtoHandler())
        handlers.put(4, NormalSrDtoHandler())

    }

    override fun parseDto(
        dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>,
        dto: SearchResultDto?
    ) {
        // A null result does nothing, so the list keeps its current rows.
        dto?.let {
            // unknown or non-numeric types fall back to the normal handler (4)
            val type = it.type.toIntOrNull() ?: 4
            // For example, type 2 goes to the motor model handler, while 9 parses but has no entry
            // and uses handler 4.
            handlers.get(type).let {handler->
                (handler ?: handlers.get(4))?.parseDto(dataSet,dto)
            }
        }
    }

    companion object {
        const val recommendKeywordDsName = "recommendKeywordDs"
        const val motorBrandDsName = "motorBrandDs"
        const val motorLinkDsName = "motorLinkDs"
    }
}
