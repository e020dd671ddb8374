package com.ralrarix.motorfans.modules.carbarn.sale

import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.MoreCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCityItemVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleRangeItemVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * Holds the sale page's selected-filter chips as a single Pandora wrapper built from two real
 * sub-sets: one holding the city item and one holding condition and search-key items. The public
 * mutators change one sub-set and then call notifyChanged so that bound lists refresh. Conditions
 * in some groups replace earlier picks from the same group, while the search key is always kept to
 * a single item.
 */
class SaleConditionDataSet : PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper()) {

    private val cityDataSet: RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val conditionDataSet: RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real<DataSet.Data<*, *>>() }

    init {
        // The city sub-set is registered before the condition sub-set, and both must be registered
        // for their items to appear in the wrapper.
        addSub(cityDataSet)
        addSub(conditionDataSet)
    }

    /**
     * 对特定分组的条件，先移除已选中的同组筛选项
     */
    private fun removeSameGroupRanges(rangeCondition: BaseCondition?) {
        if (rangeCondition != null) {
            // Only groups 2, 3, 10 and 19 are single-choice. For example, adding a condition with
            // groupIndex 3 first removes any chip whose condition has groupIndex 3, while
            // conditions in any other group simply pile up.
            when (rangeCondition.groupIndex) {
                2,
                3,
                10,
                19
                -> {
                    // Removal goes through the iterator so that items can be deleted while the
                    // loop walks the set.
                    val it = conditionDataSet.iterator()
                    while (it.hasNext()) {
                        (it.next() as? SaleRangeItemVO2)?.rangeInfo()?.let { info ->
                            if (info.groupIndex == rangeCondition.groupIndex) {
                                it.remove()
                            }
                        }
                    }
                }
                else -> {
                    // do nothing.
                }
            }
        }
    }

    /**
     * 移除搜索关键字项
     */
    private fun removeKeyItems() {
        // Every KeyImpl item is removed, not just the first one found.
        val it = conditionDataSet.iterator()
        while (it.hasNext()) {
            if (it.next() is SaleRangeItemVO2.KeyImpl) {
                it.remove()
            }
        }
    }

    /**
     * A chip matches when it holds an IdCondition with the same groupIndex and display text. All
     * matches are removed, and a different object with equal values still counts as a match.
     */
    private fun removeIdCondition(idCondition: IdCondition) {
        val it = conditionDataSet.iterator()
        while (it.hasNext()) {
            val address = it.next()
            if (address is SaleRangeItemVO2) {
                address.rangeInfo()?.let { info ->
                    if (info is IdCondition) {
                        if (info.groupIndex == idCondition.groupIndex && info.getDisplayText() == idCondition.getDisplayText()) {
                            it.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * This matches the same way as removeIdCondition, but only against chips holding a
     * RangeCondition.
     */
    private fun removeRangeCondition(rangeCondition: RangeCondition) {
        val it = conditionDataSet.iterator()
        while (it.hasNext()) {
            val address = it.next()
            if (address is SaleRangeItemVO2) {
                address.rangeInfo()?.let { info ->
                    if (info is RangeCondition) {
                        if (info.groupIndex == rangeCondition.groupIndex && info.getDisplayText() == rangeCondition.getDisplayText()) {
                            it.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * A null condition is ignored and causes no refresh.
     */
    fun addCondition(condition: BaseCondition?) {
        condition?.let {
            removeSameGroupRanges(condition)
            conditionDataSet.add(SaleRangeItemVO2.Impl(condition))
            notifyChanged()
        }
    }

    /**
     * The new KeyImpl is built first, then older keys are removed, so at most one search-key chip
     * remains after each call.
     */
    fun addSearchData(key: String?) {
        key?.let {
            val impl = SaleRangeItemVO2.KeyImpl(it)
            removeKeyItems()
            conditionDataSet.add(impl)
            notifyChanged()
        }
    }

    /**
     * notifyChanged is skipped when the condition set is already empty. The city item is never
     * touched here.
     */
    fun clearConditionList() {
        if (conditionDataSet.dataCount > 0) {
            conditionDataSet.clearAllData()
            notifyChanged()
        }
    }

    /**
     * Only condition and key items are counted. The city item is excluded.
     */
    val conditionCnt: Int
        get() = conditionDataSet.dataCount

    /**
     * Only IdCondition, RangeCondition and MoreCondition are handled. Any other subtype, or null,
     * changes nothing and does not notify.
     */
    fun removeCondition(condition: BaseCondition?) {
        condition?.let {
            if (it is IdCondition) {
                removeIdCondition(it)
                notifyChanged()
            } else if (it is RangeCondition) {
                removeRangeCondition(it)
                notifyChanged()
            } else if (it is MoreCondition) {
                // remove all keys
                removeKeyItems()
                notifyChanged()
            }
        }
    }

    /**
     * The city item is replaced rather than added, so the city sub-set holds exactly one item
     * after this call.
     */
    fun updateCityData(cityName: String) {
        cityDataSet.clearAllData()
        cityDataSet.add(SaleCityItemVO2.Impl(cityName))
        notifyChanged()
    }
}
