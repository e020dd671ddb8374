package com.ralrarix.motorfans.modules.newcar.sub

import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition

/**
 * The filter conditions chosen on a new-car sale list; they narrow the list's request model.
 * Brand (group 10) and price (group 2) hold one choice each, motor types (group 0) and
 * displacements (group 3) several. Every change is written into the request model; the views
 * that show the conditions are told, and the change listener (the list's refresh) when asked.
 */
class NcConditionsDataSet(val requestModel: NcRequestModel) {

    interface OnConditionChangedListener {
        fun onConditionChanged()
    }

    private val conditions = ArrayList<BaseCondition>()
    private val observers = ArrayList<() -> Unit>()
    private var changedListener: OnConditionChangedListener? = null

    /** The chosen conditions in the order they were chosen. */
    val realDataSet: List<BaseCondition> get() = conditions

    fun setChangedListener(listener: OnConditionChangedListener?) {
        changedListener = listener
    }

    /** A view that shows the conditions; called after each change. */
    fun addObserver(observer: () -> Unit) {
        observers.add(observer)
    }

    fun getConditionByIndex(groupIndex: Int): BaseCondition? = conditions.firstOrNull { it.groupIndex == groupIndex }

    @JvmOverloads
    fun addCondition(condition: BaseCondition, notify: Boolean = true) {
        if (isSingleChoice(condition.groupIndex)) {
            conditions.removeAll { it.groupIndex == condition.groupIndex }
        } else {
            conditions.removeAll { it.groupIndex == condition.groupIndex && it.key == condition.key }
        }
        conditions.add(condition)
        changed(notify)
    }

    /** Removes the condition of the same group and choice (key), e.g. one motor type. */
    fun removeCondition(condition: BaseCondition) {
        if (conditions.removeAll { it.groupIndex == condition.groupIndex && it.key == condition.key }) {
            changed(true)
        }
    }

    @JvmOverloads
    fun removeConditionByGroupIndex(groupIndex: Int, notify: Boolean = true) {
        if (conditions.removeAll { it.groupIndex == groupIndex }) {
            changed(notify)
        }
    }

    /** Drops every condition; the views are told, the change listener is not. */
    fun clearData() {
        conditions.clear()
        applyToRequestModel()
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
        changedListener?.onConditionChanged()
    }

    private fun changed(notify: Boolean) {
        applyToRequestModel()
        if (notify) {
            notifyChanged()
            changedListener?.onConditionChanged()
        }
    }

    private fun isSingleChoice(groupIndex: Int) =
            groupIndex == BaseCondition.Group.BRAND || groupIndex == BaseCondition.Group.PRICE

    /**
     * Brand id, price bounds, the types as comma-separated ids and the displacement span that
     * covers every chosen range (open when one of them is open).
     */
    private fun applyToRequestModel() {
        val brand = getConditionByIndex(BaseCondition.Group.BRAND) as? IdCondition
        requestModel.brandId = brand?.id
        val price = getConditionByIndex(BaseCondition.Group.PRICE) as? RangeCondition
        requestModel.goodMinPrice = price?.min
        requestModel.goodMaxPrice = price?.max
        val types = conditions.filter { it.groupIndex == BaseCondition.Group.GOOD_TYPE }.mapNotNull { (it as? IdCondition)?.id }
        requestModel.goodType = if (types.isEmpty()) null else types.joinToString(",")
        val volumes = conditions.filter { it.groupIndex == BaseCondition.Group.VOLUME }.mapNotNull { it as? RangeCondition }
        if (volumes.isEmpty()) {
            requestModel.goodMinVolume = null
            requestModel.goodMaxVolume = null
        } else {
            requestModel.goodMinVolume = if (volumes.any { it.min == null }) null else volumes.minOf { it.min!! }
            requestModel.goodMaxVolume = if (volumes.any { it.max == null }) null else volumes.maxOf { it.max!! }
        }
    }
}
