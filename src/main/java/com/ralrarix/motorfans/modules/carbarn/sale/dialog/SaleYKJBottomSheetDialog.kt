/*
 * Shows a bottom sheet listing the shops of a sale entry, lets the user pick one and reports the
 * choice back. The caller builds it with the four-argument constructor, which fixes the sheet
 * height, then calls show(shop); the first show runs onCreate, which fills the list from
 * saleDetailInfo.shopList, preselects the first shop and wires the close and order buttons. Item
 * clicks, show and the order button all keep selectedShop and each item's selected flag in step.
 * dismiss hands selectedShop and the open time in seconds to closeCallBackListener and logs a
 * summary built by getDistanceStats.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.dialog

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenderen.android.util.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.databinding.DialogBottomsheetSaleCouponBinding
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponBottomItemItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponBottomItemVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponBottomItemVO2
import com.ralrarix.motorfans.modules.ctr.NormalCtrCollectListener
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import com.ralrarix.motorfans.modules.log.MotorLogManager
import kotlinx.android.synthetic.main.dialog_bottomsheet_sale_coupon.*
import kotlin.properties.Delegates
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * 门店列表的底部弹窗
 */
class SaleYKJBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    /**
     * Holds one item per shop; it is created in initView, so it stays null until the dialog has
     * been created by its first show.
     */
    private var dataSet: PandoraRealRvDataSet<SaleCouponBottomItemVO2.Impl>? = null
    private lateinit var dataBinding: DialogBottomsheetSaleCouponBinding
    private var adapter: RvAdapter2<PandoraRealRvDataSet<SaleCouponBottomItemVO2.Impl>>? = null
    /**
     * The shop that is passed to both callbacks; set to the first shop in initView, then replaced
     * by item clicks and by show.
     */
    private var selectedShop: SaleShopEntity? = null
    /**
     * Zero means the sheet has not been sized yet; show sizes it once and then stores dialogHeight
     * here, so a caller that sets a non-zero value skips that sizing.
     */
    var peekHeight = 0
    private  var ctrPresenter: CtrRecyclerPresenter? = null
    /**
     * Wall-clock millis of the last show, used by dismiss to work out how long the sheet stayed
     * open.
     */
    private var showStartTime: Long = 0
    var closeCallBackListener: ((SaleShopEntity?, duration : Long) -> Unit)? = null
    var clickEnterCallBackListener: ((SaleShopEntity?) -> Unit)? = null
    /**
     * The notNull delegate throws if this is read before it is assigned, and only the
     * four-argument constructor assigns it.
     */
    private var dialogHeight: Int by Delegates.notNull()
    var selectCity: String? = null
    var locationCity : String ? = null
    var saleDetailInfo: SaleDetailEntity ?= null

    constructor (context: Context, saleDetailEntity: SaleDetailEntity? , selectCity: String? , locationCity: String?) : this(context, 0) {
        this.selectCity = selectCity
        this.locationCity = locationCity
        saleDetailInfo = saleDetailEntity
        // Screen height minus 280dp, e.g. a 2000px screen at density 3 gives 2000 - 840 = 1160px.
        dialogHeight = ScreenUtil.getScreenHeight(context ) - ViewBindingJava.dp2px(280)
    }

    private fun initCtrPresenter() {
        // The listener reads dataSet lazily, so it sees whatever items the list holds when
        // collection runs, not a copy taken here.
        ctrPresenter = CtrRecyclerPresenter(vRecyclerView, NormalCtrCollectListener { dataSet?.realDataSet }, "P_XCG0337", "A_XCG0387002223")
        ctrPresenter?.collectItem()
    }

    /**
     * 获取当前的距离区间
     */
    private fun getDistanceStats(): Array<String?> {
        // Returns [min distance, max distance, subsidy of the nearest shop]; the first two stay
        // null when no shop has a distance.
        var usefulArray = arrayOfNulls<String?>(3)
        var maxDistance: String? = null
        var minDistance: String? = null
        var minDstSubsidy = ""
        var disCityEntity = saleDetailInfo
        if (disCityEntity != null && disCityEntity.shopList != null) {

            disCityEntity.shopList.forEach {
                it.distance?.apply {
                    //获取最小距离
                    if (minDistance == null || minDistance?.toDouble()?:0.0 > this.toDouble()) {
                        minDistance = this
                        minDstSubsidy = it.subsidy
                    }
                    //获取最大距离
                    if (maxDistance == null || maxDistance?.toDouble() ?: 0.0 < this.toDouble()) {
                        maxDistance = this
                    }
                }
            }
        }
        usefulArray[0] = minDistance
        usefulArray[1] = maxDistance
        usefulArray[2] = minDstSubsidy
        return usefulArray
    }

    private fun recordShowTime() {
        showStartTime = System.currentTimeMillis()
    }

    /**
     * Sets both callbacks at once; the same fields can also be assigned directly.
     */
    fun addCallBack(closeCallBack: (shopEntity: SaleShopEntity?, duration : Long) -> Unit, clickCallBack: (shopEntity: SaleShopEntity?) -> Unit) {
        this.closeCallBackListener = closeCallBack
        this.clickEnterCallBackListener = clickCallBack
    }


    override fun dismiss() {
        closeCallBackListener?.apply {
            // Integer seconds, so 3999ms counts as 3; anything outside 4..180 is reported to the
            // callback as 0.
            val duration : Long = (System.currentTimeMillis() - showStartTime) / 1000
            if (duration in 4..180) {
                this(selectedShop, duration)
            } else {
                this(selectedShop, 0)
            }
        }
        // Pauses item exposure collection; show destroys and rebuilds the presenter, so each
        // showing starts a fresh one.
        ctrPresenter?.onPause()

        // The summary event below is logged only when the sheet was open 4 to 180 seconds.
        var distanceStats = getDistanceStats()
        saleDetailInfo?.apply {
            try {
                val duration : Long = (System.currentTimeMillis() - showStartTime) / 1000
                if (duration in 4..180) {
                    MotorLogManager.track("D_XCG0337",
                            Array(8) {
                                when (it) {
                                    0 -> Pair.create("car_id", carId.toString())
                                    1 -> Pair.create("shopListLen", shopList?.size.toString())
                                    2 -> Pair.create("location", locationCity)
                                    3 -> Pair.create("city", selectCity)
                                    4 -> Pair.create("minDistance", distanceStats[0])
                                    5 -> Pair.create("maxDistance", distanceStats[1])
                                    6 -> Pair.create("minDstSubsidy", distanceStats[2])
                                    7 -> Pair.create("duration", duration.toString())
                                    else -> Pair.create("", "")
                                }
                            })
                }
            } catch (e: Exception) {
            }
        }
        // Called last so callbacks and logging run while the dialog's state is still intact.
        super.dismiss()
    }

    fun initListener() {
        vCloseIV.setOnClickListener {
            dismiss()
        }
        // Dismissing first fires the close callback, then the enter callback; selectedShop is not
        // cleared by dismiss, so both receive the same shop.
        dataBinding.vOrderTV.setOnClickListener {
            dismiss()
            clickEnterCallBackListener?.invoke(selectedShop)
            MotorLogManager.track("A_XCG0337001871", arrayListOf(

                    Pair.create("shop_id", selectedShop?.shopId),
                    Pair.create("car_id", saleDetailInfo?.carId.toString()),
                    Pair.create("distance", selectedShop?.distance),
                    Pair.create("location", locationCity),
                    Pair.create("city", selectCity),
                    Pair.create("subsidy", selectedShop?.subsidy)
            ))
        }
    }

    fun initView() {
        dataSet = PandoraRealRvDataSet(Pandora.real())
        dataSet?.apply {
            registerDVRelation(SaleCouponBottomItemVO2.Impl::class.java, SaleCouponBottomItemVHCreator(object : SaleCouponBottomItemItemInteract {
                override fun onShopItemClickListener(position: Int, vo: SaleCouponBottomItemVO2) {
                    // Single selection: only items whose shopId matches the clicked one end up
                    // selected, and notifyDataSetChanged redraws all rows.
                    realDataSet.iterator().forEach {
                        it.selected = it.saleShopEntity.shopId == vo.saleShopEntity.shopId
                    }
                    adapter?.notifyDataSetChanged()
                    selectedShop = vo.saleShopEntity
                    ctrPresenter?.onCtrClick(vo.convertCtr())

                    try {
                        MotorLogManager.track("A_XCG0337001872", Array(6) {
                            when (it) {
                                0 -> Pair.create("shopId", selectedShop?.shopId)
                                1 -> Pair.create("goodsId", saleDetailInfo?.goodsId.toString())
                                2 -> Pair.create("distance", selectedShop?.distance)
                                3 -> Pair.create("location", locationCity)
                                4 -> Pair.create("city", selectCity)
                                5 -> Pair.create("subsidy", selectedShop?.subsidy)
                                else -> Pair.create("", "")
                            }
                        })
                    } catch (e: Exception) {
                    }
                }
            }))
            adapter = RvAdapter2(this)
            vRecyclerView.layoutManager = LinearLayoutManager(context)

            vRecyclerView.addItemDecoration(
                    Divider.generalRvDividerPlus(context, 1, R.drawable.listview_divider_eaeaea
                            , Divider.IgnoreDelegate { false }))
            // Binding the adapter to realDataSet is what lets the later add calls reach the
            // RecyclerView.
            Pandora.bind2RecyclerViewAdapter(realDataSet, adapter!!)
            vRecyclerView.adapter = adapter
            // Must run after the adapter is attached, since the presenter works on vRecyclerView.
            initCtrPresenter()

            saleDetailInfo?.apply {
                // An empty or null shop list leaves the RecyclerView empty and selectedShop null.
                shopList.takeIf { i -> !i.isNullOrEmpty() }?.apply {
                    for (index in indices) {
                        val discountPrice = this[index].price
                        val d = SaleCouponBottomItemVO2.Impl(this[index], saleDetailInfo?.goodsId.toString(), discountPrice, true)
                        // The first shop is the default choice and is reported as clicked, so a
                        // sheet closed without any tap still returns a shop.
                        if (index == 0) {
                            this[index].isSelect = true
                            this@SaleYKJBottomSheetDialog.selectedShop = this[index]
                            ctrPresenter?.onCtrClick(d.convertCtr())
                        }
                        add(d)
                    }
                    // One refresh after all items are added rather than one per item.
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView places it inside the bottom sheet container.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottomsheet_sale_coupon, null, false)
        setContentView(dataBinding.root)
        try {
            (dataBinding.root.parent as ViewGroup).setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        // initView must come before initListener and the page event, because the summary reads the
        // same shop list the view was built from.
        initView()
        initListener()

        var distanceStats = getDistanceStats()
        try {
            saleDetailInfo?.apply {
                MotorLogManager.track("P_XCG0337", Array(7) {
                    when (it) {
                        0 -> Pair.create("car_id", carId.toString())
                        1 -> Pair.create("shopListLen", shopList?.size?.toString() ?: "")
                        2 -> Pair.create("location", locationCity)
                        3 -> Pair.create("city", selectCity)
                        4 -> Pair.create("minDistance", distanceStats[0])
                        5 -> Pair.create("maxDistance", distanceStats[1])
                        6 -> Pair.create("minDstSubsidy", distanceStats[2])
                        else -> Pair.create("", "")
                    }
                })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 显示弹窗，并选中指定的门店
     */
    fun show(saleShopEntity: SaleShopEntity?) {
        // The first super.show() triggers onCreate, so dataSet and adapter exist by the time the
        // selection loop below runs.
        super.show()
        recordShowTime()
        try {
            // The sheet is sized only on the first show; if dialogHeight was never assigned the
            // read throws and the catch leaves the default size.
            if (peekHeight == 0) {
                peekHeight = dialogHeight
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val layoutParams = bottomSheet!!.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.height = dialogHeight
                bottomSheet.layoutParams = layoutParams
                // Peek height equals the sheet height, so the sheet opens fully expanded instead
                // of half-open.
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = peekHeight
            }
        } catch (e: Exception) {
        }
        dataSet?.let { set ->
            set.realDataSet.iterator().forEach {
                // Overrides the first-shop default from initView; a null argument leaves no item
                // matching a real shop id.
                it.selected = it.saleShopEntity.shopId == saleShopEntity?.shopId
            }
            adapter?.notifyDataSetChanged()
            selectedShop = saleShopEntity
        }

        // Replaces the presenter paused by the last dismiss with a new one bound to the current
        // list.
        if (ctrPresenter != null) {
            ctrPresenter?.onDestroy()
            ctrPresenter = null
        }
        initCtrPresenter()
    }

}
