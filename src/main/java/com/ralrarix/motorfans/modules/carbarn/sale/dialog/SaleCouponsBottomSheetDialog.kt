/*
 * Bottom sheet dialog that lists the shops of a SaleDetailEntity as single-select coupon items,
 * with the first shop selected from the start. Inflating and filling the list happen in onCreate,
 * which the dialog runs on its first show. show(shop) sizes the sheet on its first call, marks the
 * given shop as selected and rebuilds the click-tracking presenter. Item taps move the selection
 * and send a tracking event. dismiss passes the selected shop and the seconds the sheet stayed
 * open to the close callback, and the order button also passes that shop to the click callback.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.dialog

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import kotlin.properties.Delegates
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class SaleCouponsBottomSheetDialog : BottomSheetDialog {
    private var dataSet: PandoraRealRvDataSet<SaleCouponBottomItemVO2.Impl>? = null
    private var rvAdapter: RvAdapter2<PandoraRealRvDataSet<SaleCouponBottomItemVO2.Impl>>? = null
    private lateinit var dataBindingView: DialogBottomsheetSaleCouponBinding
    /**
     * Zero means the sheet has not been sized yet, so a caller that sets a non-zero value skips
     * the resizing in show.
     */
    var peekHeight = 0
    private var selectedShop: SaleShopEntity? = null
    private var ctrPresenter: CtrRecyclerPresenter? = null
    /**
     * Set at each show and read by dismiss to work out how many seconds the sheet stayed open.
     */
    private var showTimeMillis: Long = 0

    /**
     * Only the five-argument constructor assigns this; reading it before then throws, and the
     * catch in show swallows that, leaving the sheet at its default size.
     */
    private var dialogHeight by Delegates.notNull<Int>()
    var selectCity: String? = null
    var locationCity: String? = null
    var couponPrice: String? = null
    var saleDetailInfo: SaleDetailEntity? = null

    /**
     * The shop passed in replaces the current selection by shopId, and the click-tracking
     * presenter is recreated on every call.
     */
    fun show(saleShopEntity: SaleShopEntity?) {
        super.show()
        recordShowTime()
        try {
            // This runs only once, because peekHeight then holds dialogHeight, unless that height
            // is 0.
            if (peekHeight == 0) {
                peekHeight = dialogHeight
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val layoutParams = bottomSheet!!.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.height = dialogHeight
                bottomSheet.layoutParams = layoutParams
                val behavior = bottomSheet.let { BottomSheetBehavior.from(it) }
                behavior.peekHeight = peekHeight
            }
        } catch (e: Exception) {
        }
        dataSet?.let { set ->
            set.realDataSet.forEach {
                // A null argument is compared as a null shopId, so any item with a non-null shopId
                // is left unselected.
                it.isSelected = it.saleShopEntity.shopId == saleShopEntity?.shopId
            }
            rvAdapter?.notifyDataSetChanged()
            // selectedShop changes only when the list exists, so it stays in step with the item
            // flags.
            selectedShop = saleShopEntity
        }
        // The old presenter is destroyed before a new one is made, so only one presenter watches
        // the list at a time.
        ctrPresenter?.let {
            it.onDestroy()
            ctrPresenter = null
        }
        initCtrPresenter()
    }

    /**
     * The listener reads dataSet lazily, so the presenter always sees the current items and not a
     * snapshot.
     */
    private fun initCtrPresenter() {
        ctrPresenter = CtrRecyclerPresenter(
                findViewById<RecyclerView>(R.id.vRecyclerView)!!,
                NormalCtrCollectListener { dataSet?.realDataSet },
                "P_XCG0387", "A_XCG0387002223"
        )
        ctrPresenter?.collectItem()
    }

    constructor(context: Context, couponPrice: String?, saleDetailEntity: SaleDetailEntity?, selectCity: String?, locationCity: String?) : this(context, 0) {
        this.selectCity = selectCity
        this.locationCity = locationCity
        this.couponPrice = couponPrice
        this.saleDetailInfo = saleDetailEntity

        // Example: on a 2000 px screen where 280 dp is 840 px, the sheet becomes 1160 px tall.
        dialogHeight = ScreenUtil.getScreenHeight(context) - ViewBindingJava.dp2px(280)
    }

    constructor(context: Context, theme: Int) : super(context, theme)


    private fun recordShowTime() {
        showTimeMillis = System.currentTimeMillis()
    }

    /**
     * Both callbacks replace any that were set before, and either can be replaced again later
     * through its own property.
     */
    fun addCallBack(closeCallBack: (SaleShopEntity?, Long) -> Unit,
                    clickCallBack: (SaleShopEntity?) -> Unit) {
        this.closeCallBackListener = closeCallBack
        this.clickEnterCallBackListener = clickCallBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, so setContentView supplies the container that is
        // made transparent next.
        dataBindingView = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_bottomsheet_sale_coupon, null, false)
        setContentView(dataBindingView.root)
        try {
            (dataBindingView.root.parent as ViewGroup).setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    override fun dismiss() {
        closeCallBackListener?.run {
            // Integer division truncates, so 3.9 s gives 3 and is reported as 0, while 180.9 s
            // gives 180 and is kept.
            val t = (System.currentTimeMillis() - showTimeMillis) / 1000
            // durations outside 4..180 seconds are reported as 0
            if (4 > t || 180 < t) {
                this.invoke(selectedShop, 0L)
            } else {
                this.invoke(selectedShop, t)
            }
        }
        // The presenter is only paused here; the next show destroys it and builds a fresh one.
        ctrPresenter?.onPause()
        super.dismiss()
    }

    var clickEnterCallBackListener: ((SaleShopEntity?) -> Unit)? = null

    var closeCallBackListener: ((SaleShopEntity?, Long) -> Unit)? = null

    fun initListener() {
        findViewById<ImageView>(R.id.vCloseIV)!!.setOnClickListener { view: View? -> dismiss() }
        dataBindingView.vOrderTV.setOnClickListener { view: View? ->
            dismiss()
            clickEnterCallBackListener?.invoke(selectedShop)
        }
    }

    /**
     * Builds the list and its adapter, fills it from saleDetailInfo, and makes the first shop the
     * selected one.
     */
    fun initView() {
        dataSet = PandoraRealRvDataSet(Pandora.real())
        dataSet?.let { set ->
            set.registerDVRelation(SaleCouponBottomItemVO2.Impl::class.java,
                    SaleCouponBottomItemVHCreator(object : SaleCouponBottomItemItemInteract {
                        override fun onShopItemClickListener(position: Int, vo: SaleCouponBottomItemVO2) {
                            // A tap clears every other item, so at most one shopId is marked
                            // selected.
                            set.realDataSet.forEach {
                                it.isSelected = it.saleShopEntity.shopId == vo.saleShopEntity.shopId
                            }
                            rvAdapter?.notifyDataSetChanged()
                            selectedShop = vo.saleShopEntity
                            ctrPresenter?.onCtrClick(vo.convertCtr())
                            // goodsId.toString() on a null value sends the text "null".
                            MotorLogManager.track("A_XCG0387002224",
                                    Pair("shopId", selectedShop?.shopId),
                                    Pair("goodsId", saleDetailInfo?.goodsId.toString()),
                                    Pair("distance", selectedShop?.distance),
                                    Pair("location", locationCity),
                                    Pair("city", selectCity),
                                    Pair("subsidy", selectedShop?.subsidy))
                        }
                    }))
            rvAdapter = RvAdapter2(set)

            findViewById<RecyclerView>(R.id.vRecyclerView)!!.layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.vRecyclerView)!!.addItemDecoration(Divider.generalRvDividerPlus(context,
                    1, R.drawable.listview_divider_eaeaea, KeepAllDelegate));

            Pandora.bind2RecyclerViewAdapter(set.realDataSet,
                    rvAdapter!!)
            findViewById<RecyclerView>(R.id.vRecyclerView)!!.adapter = rvAdapter

            // The presenter must exist before items are added, so the first shop's preselection
            // can be reported to it.
            initCtrPresenter()
            saleDetailInfo?.run {
                this.shopList?.takeIf { it.isNotEmpty() }?.run {
                    this.forEachIndexed { index, saleShopEntity ->
                        val saleCouponBottomItemVO2 = SaleCouponBottomItemVO2.Impl(saleShopEntity,
                                saleDetailInfo?.goodsId.toString(),
                                couponPrice,
                                false)
                        // Only the first shop is preselected: its entity gets isSelect and becomes
                        // selectedShop, while its view object is still built with false.
                        if (index == 0) {
                            this[index].isSelect = true
                            selectedShop = this[index]
                            ctrPresenter?.onCtrClick(saleCouponBottomItemVO2.convertCtr())
                        }
                        set.add(saleCouponBottomItemVO2)
                    }
                    // If shopList is null or empty, nothing is added and selectedShop stays null.
                    rvAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
