package com.ralrarix.motorfans.modules.usedmotor.index.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.BasePopupWindow
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.ui.toast.IndexToast
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import com.ralrarix.motorfans.modules.carbarn.pick.popup.PopupFilterRbItemVH
import com.ralrarix.motorfans.modules.carbarn.pick.popup.PopupFilterRbItemVO
import com.ralrarix.motorfans.modules.newcar.config.NcConfig
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * The price pop-up of the sale and used-motor lists: the price bands as radio rows, a first line
 * (the filter tips, e.g. "不限价格") that drops the price, and, when customRange is set, a
 * min / max entry (capped at the bar's maximum). The listener gets the choice; the pop-up shows
 * the range it is opened with as chosen. priceType names the list kind it serves ("1" sale).
 */
class UsedMotorPricePopupWin(context: Context?, val priceType: String, private val customRange: Boolean)
    : BasePopupWindow(context, null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    interface OnPriceChangedListener {
        fun onCancel(popupWindow: PopupWindow, old: PopupFilterRbItemVO?)

        fun onSelect(popupWindow: PopupWindow, old: PopupFilterRbItemVO?, now: PopupFilterRbItemVO)
    }

    private lateinit var tipsView: TextView
    private lateinit var customContainer: View
    private lateinit var minInput: EditText
    private lateinit var maxInput: EditText
    private lateinit var dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>
    private lateinit var state: State

    /** What the pop-up holds; made in initView (the base constructor runs before field initialisers). */
    private class State {
        var listener: OnPriceChangedListener? = null
        var chosen: PopupFilterRbItemVO? = null
        var maxBarPrice: Int = Int.MAX_VALUE
        var priceList: List<RangeCondition> = emptyList()
    }

    /** The bands on offer. */
    var priceList: List<RangeCondition>
        get() = state.priceList
        set(value) {
            state.priceList = value
            dataSet.setData(value.map { PopupFilterRbItemVO.RangeImpl(it) })
        }

    // customRange is set only after the base constructor (and its initView) has run; a list that sets
    // no bands of its own (the used motorcycles') offers the sale lists' ones
    init {
        customContainer.visibility = if (customRange) View.VISIBLE else View.GONE
        priceList = NcConfig.priceList
    }

    override fun setContentViewId(): Int = R.layout.app_popup_used_motor_price

    override fun initView() {
        state = State()
        tipsView = contentView.findViewById(R.id.um_price_popup_tips)
        customContainer = contentView.findViewById(R.id.um_price_popup_custom)
        minInput = contentView.findViewById(R.id.um_price_popup_min)
        maxInput = contentView.findViewById(R.id.um_price_popup_max)
        dataSet = PandoraRealRvDataSet(Pandora.real())
        dataSet.registerDVRelation(PopupFilterRbItemVO.RangeImpl::class.java, PopupFilterRbItemVH.Creator { _, vo -> select(vo) })
        val rv = contentView.findViewById<RecyclerView>(R.id.um_price_popup_rv)
        rv.layoutManager = LinearLayoutManager(context)
        val adapter = RvAdapter2(dataSet)
        Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)
        rv.adapter = adapter
    }

    override fun initListener() {
        tipsView.setOnClickListener {
            val old = state.chosen
            state.chosen = null
            state.listener?.onCancel(this, old)
        }
        contentView.findViewById<View>(R.id.um_price_popup_confirm).setOnClickListener { confirmCustom() }
        contentView.findViewById<View>(R.id.um_price_popup_mask)?.setOnClickListener { dismiss() }
    }

    override fun initData() {
    }

    fun setFilterTipsStr(tips: String?) {
        tipsView.text = tips
    }

    fun setMaxBarPrice(maxBarPrice: Int) {
        state.maxBarPrice = maxBarPrice
    }

    fun setOnPriceChangedListener(listener: OnPriceChangedListener?) {
        state.listener = listener
    }

    private fun select(vo: PopupFilterRbItemVO) {
        val old = state.chosen
        state.chosen = vo
        markChosen()
        state.listener?.onSelect(this, old, vo)
    }

    /** The typed range (yuan); the max is capped at the bar's maximum, an empty field is open. */
    private fun confirmCustom() {
        val min = minInput.text.toString().trim().toIntOrNull()
        var max = maxInput.text.toString().trim().toIntOrNull()
        if (max != null && max > state.maxBarPrice) max = state.maxBarPrice
        if (min == null && max == null) {
            IndexToast.showToast("请输入价格")
            return
        }
        if (min != null && max != null && min > max) {
            IndexToast.showToast("最低价不能高于最高价")
            return
        }
        select(PopupFilterRbItemVO.RangeImpl(RangeCondition.price(RangeCondition.rangeKey("price", min, max), min, max)))
    }

    private fun markChosen() {
        val key = (state.chosen as? PopupFilterRbItemVO.RangeImpl)?.condition?.key
        for (i in 0 until dataSet.count) {
            (dataSet.getDataByIndex(i) as? PopupFilterRbItemVO)?.let {
                it.isChecked = key != null && (it as? PopupFilterRbItemVO.RangeImpl)?.condition?.key == key
            }
        }
        dataSet.notifyChanged()
    }

    /** Shows the pop-up under the anchor with the given range as chosen (null: none). */
    fun showAsDropDown(anchor: View?, selected: RangeCondition?) {
        state.chosen = selected?.let { PopupFilterRbItemVO.RangeImpl(it) }
        markChosen()
        minInput.setText(if (selected != null && isCustom(selected)) selected.min?.toString() ?: "" else "")
        maxInput.setText(if (selected != null && isCustom(selected)) selected.max?.toString() ?: "" else "")
        super.showAsDropDown(anchor)
    }

    /** The sale main page's form; its item and price type are those the pop-up already holds. */
    fun showAsDropDown(anchor: View?, selected: RangeCondition?, item: PopupFilterRbItemVO?, priceType: String) {
        showAsDropDown(anchor, selected)
    }

    /** Drops the chosen range and the typed one. */
    fun reset() {
        state.chosen = null
        minInput.setText("")
        maxInput.setText("")
        markChosen()
    }

    private fun isCustom(range: RangeCondition) = state.priceList.none { it.key == range.key }
}
