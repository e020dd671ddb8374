package com.ralrarix.motorfans.modules.newcar.sub

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter
import com.ralrarix.motorfans.common.base.adapter.data.DataSet
import com.ralrarix.motorfans.modules.carbarn.filter.vh.MoreConditionVH
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition

/**
 * The chosen conditions of a sale list as a line of chips (a tap removes one, through the
 * interact) with "清空" that drops them all and then calls onClearAll. Hidden while nothing is
 * chosen. The widget is made once and moved into the list's conditions row each time it binds.
 */
open class NcSearchConditions(context: Context,
                              private val chosen: () -> List<BaseCondition>,
                              observe: (() -> Unit) -> Unit,
                              private val clearAll: () -> Unit,
                              itemInteract: MoreConditionVH.ItemInteract,
                              private val onClearAll: () -> Unit) {

    constructor(context: Context,
                conditions: NcConditionsDataSet,
                itemInteract: MoreConditionVH.ItemInteract,
                onClearAll: () -> Unit) :
            this(context, { conditions.realDataSet }, conditions::addObserver, conditions::clearData, itemInteract, onClearAll)

    private val view: View = LayoutInflater.from(context).inflate(R.layout.nc_view_search_conditions, null, false)
    private val chips: RecyclerView = view.findViewById(R.id.nc_conditions_rv)
    private val clear: TextView = view.findViewById(R.id.nc_conditions_clear)

    private val chipData = object : DataSet() {
        override fun getCount(): Int = chosen().size

        override fun getItem(position: Int): DataSet.Data<*, *> = chosen()[position]
    }

    init {
        chipData.registerDVRelation(BaseCondition::class.java, MoreConditionVH.Creator(itemInteract))
        chips.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        chips.adapter = RvAdapter(chipData)
        clear.setOnClickListener {
            clearAll()
            onClearAll()
        }
        observe { render() }
        render()
    }

    private fun render() {
        view.visibility = if (chosen().isEmpty()) View.GONE else View.VISIBLE
        chipData.notifyChanged()
    }

    /** Moves the widget into the container (out of the one it was in). */
    fun mergeInto(container: ViewGroup) {
        (view.parent as? ViewGroup)?.takeIf { it !== container }?.removeView(view)
        if (view.parent == null) {
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        render()
    }
}
