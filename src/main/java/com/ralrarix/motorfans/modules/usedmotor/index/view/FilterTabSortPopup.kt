package com.ralrarix.motorfans.modules.usedmotor.index.view

import android.content.Context
import com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleMainSortPopup
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMainSortItemVO2

/**
 * The used motorcycles' sort pop-up (the sale lists' one with the used-motor orders); sortBy is the
 * code the list's presenter turns into its sort column ("1" newest ... "7" nearest).
 */
class FilterTabSortPopup(context: Context?) : SaleMainSortPopup(context) {

    override fun sortItems(): ArrayList<SaleMainSortItemVO2.Impl> = sorts

    /** Puts "智能排序" (the list's own order, no sort code) first and chosen. */
    fun addAutoFilter() {
        if (dataSet.realDataSet.data.any { it.sortBy == AUTO_SORT_BY }) return
        dataSet.startTransaction()
        dataSet.realDataSet.data.forEach { it.select = false }
        dataSet.realDataSet.add(0, SaleMainSortItemVO2.Impl(AUTO_NAME, true, AUTO_SORT_BY))
        dataSet.endTransaction()
        setSelectSort(SaleMainSortItemVO2.Impl(AUTO_NAME, true, AUTO_SORT_BY))
    }

    companion object {
        private const val AUTO_NAME = "智能排序"
        private const val AUTO_SORT_BY = ""

        private val sorts = arrayListOf(
                SaleMainSortItemVO2.Impl("最新发布", false, "1"),
                SaleMainSortItemVO2.Impl("热门车", false, "2"),
                SaleMainSortItemVO2.Impl("车龄最短", false, "3"),
                SaleMainSortItemVO2.Impl("里程最少", false, "4"),
                SaleMainSortItemVO2.Impl("价格最低", false, "5"),
                SaleMainSortItemVO2.Impl("价格最高", false, "6"),
                SaleMainSortItemVO2.Impl("距离最近", false, "7"))

        /** The order of a sort code (an unknown code: "智能排序" with that code). */
        @JvmStatic
        fun create(sortBy: String): SaleMainSortItemVO2.Impl =
                sorts.firstOrNull { it.sortBy == sortBy }?.let { SaleMainSortItemVO2.Impl(it.name, true, it.sortBy) }
                        ?: SaleMainSortItemVO2.Impl(AUTO_NAME, true, sortBy)
    }
}
