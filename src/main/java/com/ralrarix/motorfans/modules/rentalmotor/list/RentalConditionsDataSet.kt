package com.ralrarix.motorfans.modules.rentalmotor.list

import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet

/**
 * The conditions chosen on the used motorcycles' search; each change is written into the search
 * model. Brand (group 10), model (19), price (2) and mileage (26) hold one choice each, the others
 * several. The views that show them are told of every change, the change listener (the list's
 * reload) when asked.
 */
class RentalConditionsDataSet(val requestModel: RentalMotorSearchModel) {

    interface OnConditionChangedListener {
        fun onConditionChanged()
        fun onConditionClear()
    }

    companion object {
        const val GROUP_MILEAGE = 26
    }

    /** The chosen conditions in the order they were chosen. */
    val realDataSet: RealDataSet<BaseCondition> = Pandora.real()
    private val conditions: List<BaseCondition> get() = realDataSet.data.toList()
    private val observers = ArrayList<() -> Unit>()
    var changedListener: OnConditionChangedListener? = null

    /** A view that shows the conditions; called after each change. */
    fun addObserver(observer: () -> Unit) {
        observers.add(observer)
    }

    fun findConditionByGroup(groupIndex: Int): List<BaseCondition>? =
            conditions.filter { it.groupIndex == groupIndex }.takeIf { it.isNotEmpty() }

    @JvmOverloads
    fun addCondition(condition: BaseCondition, notify: Boolean = true) {
        put(condition)
        changed(notify)
    }

    /** Takes the conditions a page opened with (one change); the price among them goes to onPrice. */
    fun addConditions(list: Collection<BaseCondition>, onPrice: (RangeCondition) -> Unit) {
        list.forEach {
            put(it)
            if (it.groupIndex == BaseCondition.Group.PRICE && it is RangeCondition) onPrice(it)
        }
        changed(true)
    }

    private fun put(condition: BaseCondition) {
        if (isSingleChoice(condition.groupIndex)) {
            removeWhere { it.groupIndex == condition.groupIndex }
        } else {
            removeWhere { it.groupIndex == condition.groupIndex && it.key == condition.key }
        }
        realDataSet.add(condition)
    }

    /** Drops the conditions that match; true when there were any. */
    private fun removeWhere(match: (BaseCondition) -> Boolean): Boolean {
        val kept = conditions.filterNot(match)
        if (kept.size == realDataSet.dataCount) return false
        realDataSet.setData(kept)
        return true
    }

    /** Removes the condition of the same group and choice (key). */
    fun removeCondition(condition: BaseCondition) {
        if (removeWhere { it.groupIndex == condition.groupIndex && it.key == condition.key }) {
            changed(true)
        }
    }

    @JvmOverloads
    fun removeConditionByGroupIndex(groupIndex: Int, notify: Boolean = true) {
        if (removeWhere { it.groupIndex == groupIndex }) {
            changed(notify)
        }
    }

    /** Drops every condition without telling anyone (a new set follows). */
    fun clearDataUnNotifyChanged() {
        realDataSet.clearAllData()
        applyToRequestModel()
    }

    /** Drops every condition; the views are told, the change listener is not (the caller reloads). */
    fun clearData() {
        clearDataUnNotifyChanged()
        notifyChanged()
    }

    /** Tells the views (not the change listener). */
    fun notifyChanged() {
        observers.toList().forEach { it() }
    }

    /** Tells the views and the change listener, e.g. after changes made without notifying. */
    fun notifyChangedWithListener() {
        applyToRequestModel()
        notifyChanged()
        if (conditions.isEmpty()) changedListener?.onConditionClear() else changedListener?.onConditionChanged()
    }

    private fun changed(notify: Boolean) {
        applyToRequestModel()
        if (notify) {
            notifyChanged()
            if (conditions.isEmpty()) changedListener?.onConditionClear() else changedListener?.onConditionChanged()
        }
    }

    private fun isSingleChoice(groupIndex: Int) = groupIndex == BaseCondition.Group.BRAND ||
            groupIndex == BaseCondition.Group.CAR_MODEL || groupIndex == BaseCondition.Group.PRICE || groupIndex == GROUP_MILEAGE

    private fun range(groupIndex: Int) = conditions.firstOrNull { it.groupIndex == groupIndex } as? RangeCondition

    /** Brand and model ids, price and mileage bounds, the types as comma-separated ids, the displacement span. */
    private fun applyToRequestModel() {
        requestModel.brandId = (conditions.firstOrNull { it.groupIndex == BaseCondition.Group.BRAND } as? IdCondition)?.id
        requestModel.goodId = (conditions.firstOrNull { it.groupIndex == BaseCondition.Group.CAR_MODEL } as? IdCondition)?.id
        requestModel.minPrice = range(BaseCondition.Group.PRICE)?.min
        requestModel.maxPrice = range(BaseCondition.Group.PRICE)?.max
        requestModel.minMileage = range(GROUP_MILEAGE)?.min
        requestModel.maxMileage = range(GROUP_MILEAGE)?.max
        val types = conditions.filter { it.groupIndex == BaseCondition.Group.GOOD_TYPE }.mapNotNull { (it as? IdCondition)?.id }
        requestModel.goodType = if (types.isEmpty()) null else types.joinToString(",")
        val volumes = conditions.filter { it.groupIndex == BaseCondition.Group.VOLUME }.mapNotNull { it as? RangeCondition }
        requestModel.minVolume = if (volumes.isEmpty() || volumes.any { it.min == null }) null else volumes.minOf { it.min!! }
        requestModel.maxVolume = if (volumes.isEmpty() || volumes.any { it.max == null }) null else volumes.maxOf { it.max!! }
    }
}
