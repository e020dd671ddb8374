/*
 * In a staggered grid, makes every row full width except mall item rows. Before checking a row's
 * type in the presenter's data set, the adapter position is shifted back by the header count.
 */
package com.ralrarix.motorfans.modules.mall.detail.jd

import com.zenderen.base.BaseRecyclerViewHolder
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.utils.GridSpanUtil
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.modules.mall.detail.JDMallGoodDetailDataSet
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVO2

internal class MallJDGoodHeaderFooterAdapter constructor(adapter: RvAdapter2<JDMallGoodDetailDataSet>,
                                                                 private val presenter: MallJDGoodDetailPresenter) : HeaderFooterAdapter<RvAdapter2<JDMallGoodDetailDataSet>>(adapter) {
    override fun makeStaggeredGridFullSpan(holder: BaseRecyclerViewHolder?) {
        holder?.let {
            // With 2 headers, layout position 5 maps to data index 3.
            val realPosition: Int = holder.layoutPosition - headerViewsCount
            GridSpanUtil.makeStaggeredGridFullSpan(holder) { isNotMallItem(realPosition, presenter) }
        }
    }

    companion object {

        private fun isNotMallItem(position: Int, presenter: MallJDGoodDetailPresenter): Boolean {
            // Indexes below zero (headers) or at or past the count (footers) also count as
            // non-mall, so those rows span full width too.
            return position < 0 || position >= presenter.dataSet.count || presenter.dataSet.getDataByIndex(position) !is MallMainItemVO2.Impl
        }
    }
}
