/*
 * Shows a centered dialog with two single-choice grids, one of price ranges and one of style
 * types, and hands the chosen pair to a listener when the user confirms. onCreate inflates the
 * layout, sizes the window and builds both grids, then wires the cancel and confirm buttons. When
 * an item is tapped, its grid's callback clears every item, applies the tapped state, redraws, and
 * stores the condition in selectPriceCondition or selectStyleCondition. The confirm button reads
 * those two fields. Each step sends an analytics event that carries the cached city name.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.log.L
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.ScreenUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.LocationManager
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class SaleConditionsSelectDialog : Dialog {

    /**
     * Both data sets stay null until initViews runs during onCreate, so the callbacks reach them
     * through safe calls.
     */
    var priceDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>? = null
    var styleDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>? = null
    /**
     * Only the price callback writes this, and it is set to null when the tapped item ends up
     * unselected. The confirm click reads it together with selectStyleCondition.
     */
    var selectPriceCondition: RangeCondition? = null
    var selectStyleCondition: IdCondition? = null

    /**
     * Equals 10000 and serves as the multiplier for every price bound. For example, 3 * wanUnit to
     * 5 * wanUnit gives the range 30000 to 50000.
     */
    private val wanUnit = 10 * 1000
    /**
     * This may stay null. Confirm then only dismisses, and the chosen conditions are not delivered
     * anywhere.
     */
    var selectClickListener: OnSelectClickListener? = null

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)

    /**
     * Passing false for cancelable means the back key and touches outside the window do not cancel
     * the dialog. Only the two buttons close it.
     */
    constructor(context: Context) : this(context, false, null)


    /**
     * requestWindowFeature must run before setContentView, because Android rejects feature
     * requests once content is set. initViews and initListener look up views by id, so they must
     * come after setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_sale_conditions_select, null))
        initViews()
        initListener()

        MotorLogManager.track("P_XCG0336", Pair.create("location", LocationManager.getInstance().locationCache.cityName))
    }

    /**
     * The window width is 72% of the screen width, truncated to an int. A 1080 px screen gives
     * 777.6, which becomes 777. The height wraps the content. The transparent background lets the
     * layout's own drawable show, while a 0.4 dim darkens what lies behind.
     */
    fun initViews() {
        try {
            val width = (ScreenUtil.getScreenWidth(context) * 0.72).toInt()
            window!!.setWindowAnimations(R.style.centerDialogWindowAnim)
            val params: WindowManager.LayoutParams = window!!.attributes
            params.width = width
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window!!.attributes = params
            window!!.setDimAmount(0.4f)
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            initPriceList()
            initStyleList()
        } catch (e: Exception) {
        }
    }

    private fun initPriceList() {
        // The grid has three columns. The spacing decoration added below is also built for 3
        // columns, so the two must change together.
        findViewById<RecyclerView>(R.id.vPriceRV).layoutManager = GridLayoutManager(context, 3)
        priceDataSet = PandoraRealRvDataSet(Pandora.real())
        val priceAdapter = RvAdapter2(priceDataSet!!)
        // This registers the item type with a view holder creator. The callback it receives
        // reports taps as an adapter position, a new selected state and the tapped item.
        priceDataSet?.registerDVRelation(SaleConditionDialogItemVO2.Impl::class.java, SaleConditionDialogItemVHCreator(object : SaleConditionDialogItemItemInteract {
            override fun onSelectedChanged(position: Int, selected: Boolean, mData: SaleConditionDialogItemVO2?) {
                L.d("miloDev", "pos=$position")
                // A negative position, such as -1 for a holder that is no longer bound, is ignored
                // before any state changes.
                if (position < 0) return
                MotorLogManager.track("A_XCG0336001866", Pair.create("location", LocationManager.getInstance().locationCache.cityName),
                        Pair.create("tag", mData?.condition?.displayText))

                // single choice: clear every item before applying the new state
                priceDataSet?.realDataSet?.forEach {
                    (it as SaleConditionDialogItemVO2).setSelect(false)
                }

                (priceDataSet?.getDataByIndex(position) as SaleConditionDialogItemVO2).setSelect(selected)

                // Clearing the other items can change any cell, not just the tapped one, so the
                // whole list is redrawn.
                priceAdapter.notifyDataSetChanged()
                // The cast relies on this list holding only RangeCondition items. If the user taps
                // the selected item and it turns off, the field becomes null.
                selectPriceCondition = if (selected) (priceDataSet?.getDataByIndex(position) as SaleConditionDialogItemVO2).condition as RangeCondition else null

            }

        }))
        findViewById<RecyclerView>(R.id.vPriceRV).adapter = priceAdapter
        findViewById<RecyclerView>(R.id.vPriceRV).addItemDecoration(Divider.generalGridSpace(3, Utility.dip2px(10f), Utility.dip2px(10f), false))

        // There are nine contiguous ranges, and each upper bound equals the next lower bound. For
        // example, the fifth range runs from 50000 to 100000. The last range has a null upper
        // bound, which leaves it open above 400000. Only the first range has displayName set
        // explicitly.
        priceDataSet?.addAll(listOf<SaleConditionDialogItemVO2.Impl>(
                SaleConditionDialogItemVO2.Impl(RangeCondition.price(
                        RangeCondition.rangeKey("price", 0, 1 * wanUnit), 0, 1 * wanUnit).apply { this.displayName = "1万以下" }),
                SaleConditionDialogItemVO2.Impl(RangeCondition.price(
                        RangeCondition.rangeKey("price", 1 * wanUnit, 2 * wanUnit), 1 * wanUnit, 2 * wanUnit)),
                SaleConditionDialogItemVO2.Impl(RangeCondition.price(
                        RangeCondition.rangeKey("price", 2 * wanUnit, 3 * wanUnit), 2 * wanUnit, 3 * wanUnit)),
                SaleConditionDialogItemVO2.Impl(RangeCondition.price(
                        RangeCondition.rangeKey("price", 3 * wanUnit, 5 * wanUnit), 3 * wanUnit, 5 * wanUnit)),
                SaleConditionDialogItemVO2.Impl(RangeCondition.price(
                        RangeCondition.rangeKey("price", 5 * wanUnit, 10 * wanUnit), 5 * wanUnit, 10 * wanUnit)),
                SaleConditionDialogItemVO2.Impl(RangeCondition.price(
                        RangeCondition.rangeKey("price", 10 * wanUnit, 15 * wanUnit), 10 * wanUnit, 15 * wanUnit)),
                SaleConditionDialogItemVO2.Impl(RangeCondition.price(
                        RangeCondition.rangeKey("price", 15 * wanUnit, 20 * wanUnit), 15 * wanUnit, 20 * wanUnit)),
                SaleConditionDialogItemVO2.Impl(RangeCondition.price(
                        RangeCondition.rangeKey("price", 20 * wanUnit, 40 * wanUnit), 20 * wanUnit, 40 * wanUnit)),
                SaleConditionDialogItemVO2.Impl(RangeCondition.price(
                        RangeCondition.rangeKey("price", 40 * wanUnit, null), 40 * wanUnit, null))
        ))
        // The list is redrawn once, after all items have been added.
        priceAdapter.notifyDataSetChanged()

    }

    private fun initStyleList() {
        // This grid mirrors the price grid: three columns, the same decoration and the same
        // single-choice callback.
        findViewById<RecyclerView>(R.id.vStyleRV).layoutManager = GridLayoutManager(context, 3)
        styleDataSet = PandoraRealRvDataSet(Pandora.real())
        val styleAdapter = RvAdapter2(styleDataSet!!)
        styleDataSet?.registerDVRelation(SaleConditionDialogItemVO2.Impl::class.java, SaleConditionDialogItemVHCreator(object : SaleConditionDialogItemItemInteract {
            override fun onSelectedChanged(position: Int, selected: Boolean, mData: SaleConditionDialogItemVO2?) {
                L.d("miloDev", "pos=$position")
                // As with price, a negative position leaves the style selection unchanged.
                if (position < 0) return
                MotorLogManager.track("A_XCG0336001867", Pair.create("location", LocationManager.getInstance().locationCache.cityName),
                        Pair.create("tag", mData?.condition?.displayText))
                // single choice: clear every item before applying the new state
                styleDataSet?.realDataSet?.forEach {
                    (it as SaleConditionDialogItemVO2).setSelect(false)
                }

                (styleDataSet?.getDataByIndex(position) as SaleConditionDialogItemVO2).setSelect(selected)

                styleAdapter.notifyDataSetChanged()
                // The cast relies on the style list holding only IdCondition items. Deselecting
                // the current item resets the field to null.
                selectStyleCondition = if (selected) {
                    (styleDataSet?.getDataByIndex(position) as SaleConditionDialogItemVO2).condition as IdCondition
                } else null
            }

        }))
        findViewById<RecyclerView>(R.id.vStyleRV).adapter = styleAdapter
        findViewById<RecyclerView>(R.id.vStyleRV).addItemDecoration(Divider.generalGridSpace(3, Utility.dip2px(10f), Utility.dip2px(10f), false))
        // There are six style items, each pairing a numeric id with its label. The ids are not in
        // ascending order, so the display order comes from this list.
        styleDataSet?.addAll(listOf<SaleConditionDialogItemVO2.Impl>(
                SaleConditionDialogItemVO2.Impl(IdCondition.goodType(3, "踏板")),
                SaleConditionDialogItemVO2.Impl(IdCondition.goodType(8, "街车")),
                SaleConditionDialogItemVO2.Impl(IdCondition.goodType(9, "跑车")),
                SaleConditionDialogItemVO2.Impl(IdCondition.goodType(5, "越野")),
                SaleConditionDialogItemVO2.Impl(IdCondition.goodType(13, "复古")),
                SaleConditionDialogItemVO2.Impl(IdCondition.goodType(10, "旅行"))
        ))
        styleAdapter.notifyDataSetChanged()
    }

    fun initListener() {
        // Cancel only logs and dismisses. It does not notify the listener or clear either stored
        // selection.
        findViewById<TextView>(R.id.vSaleConditionCancelTV).setOnClickListener {
            MotorLogManager.track("A_XCG0336001865", Pair.create("location", LocationManager.getInstance().locationCache.cityName))
            dismiss()
        }
        findViewById<TextView>(R.id.vSelectBtn).setOnClickListener {
            MotorLogManager.track("A_XCG0336001868", Pair.create("location", LocationManager.getInstance().locationCache.cityName))
            // At least one condition must be chosen. Otherwise a toast appears, and the dialog
            // stays open because dismiss is skipped.
            if (selectPriceCondition == null && selectStyleCondition == null) {
                CenterToast.showToast("请至少选择一个条件")
                return@setOnClickListener
            }
            // Either argument may be null. For example, if only a price is chosen, the listener
            // receives that range and null for the style.
            selectClickListener?.OnSelectClick(selectPriceCondition, selectStyleCondition)
            dismiss()
        }
    }


    /**
     * This setter has the same effect as assigning selectClickListener directly.
     */
    fun setOnSelectClickListener(listenre: OnSelectClickListener) {
        this.selectClickListener = listenre
    }

    /**
     * The callback receives the stored selections at confirm time, and at least one of the two
     * arguments is non-null.
     */
    interface OnSelectClickListener {
        fun OnSelectClick(priceCondition: RangeCondition?, styleCondition: IdCondition?)
    }
}
