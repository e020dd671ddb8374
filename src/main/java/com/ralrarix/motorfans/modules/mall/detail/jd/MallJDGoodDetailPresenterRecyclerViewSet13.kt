/*
 * Tells the stagger decoration to skip headers, footers and every row that is not a mall item,
 * using the same header-shifted index check as the header/footer adapter.
 */
package com.ralrarix.motorfans.modules.mall.detail.jd

import com.ralrarix.motorfans.modules.global.decoration.StaggerDecorationIgnore
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVO2

internal class StaggerItemFilter constructor(private val headerFooterAdapter: MallJDGoodHeaderFooterAdapter,
                                                                private val presenter: MallJDGoodDetailPresenter) : StaggerDecorationIgnore {
    override fun ignore(position: Int): Boolean {
        val realPosition: Int = position - headerFooterAdapter.headerViewsCount

        return realPosition < 0 || realPosition >= presenter.dataSet.count || presenter.dataSet.getDataByIndex(realPosition) !is MallMainItemVO2.Impl
    }
}
