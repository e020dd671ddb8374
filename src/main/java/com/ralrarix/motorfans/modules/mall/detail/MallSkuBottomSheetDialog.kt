/*
 * Shows a bottom sheet where the user picks property values for a mall good, and keeps the price
 * text and preview image in step with the current pick. The full constructor stores the good, the
 * presenter, the property result and two callbacks, and it reuses the presenter's row data set.
 * onCreate fills that data set with a title row per property followed by its value rows, wires the
 * buttons, and registers a listener with the presenter. Each click goes through refreshSelection
 * into the presenter's handlerData. The presenter then reports back through notifyImageSelect and
 * onSelectPropChanged, which redraw the image and the prices. Build the dialog with the full
 * constructor, because dialogHeight and skuResultEntity are assigned only there and onCreate and
 * show read them.
 */
package com.ralrarix.motorfans.modules.mall.detail

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import com.zenderen.android.util.ApplicationContext
import com.zenderen.android.util.ScreenUtil
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.ui.widget.ImageActivity
import com.ralrarix.motorfans.databinding.MallDialogSkuBinding
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean
import com.ralrarix.motorfans.modules.mall.detail.bean.PropInfoEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuResultEntity
import com.ralrarix.motorfans.modules.mall.detail.vh.SkuItemItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.SkuItemVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.SkuItemVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.SkuTitleVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.SkuTitleVO2
import com.ralrarix.motorfans.util.Transformation
import ext.loadImg
import kotlin.properties.Delegates
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

class MallSkuBottomSheetDialog : BottomSheetDialog {

    /**
     * Inflates the layout without a parent, so onCreate can later install its root as the content
     * view; the full constructor delegates here with style 0.
     */
    constructor(context: Context, @StyleRes style: Int) : super(context, style) {
        dataBindingView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mall_dialog_sku, null, false)
    }

    /**
     * Reading this before the full constructor has assigned it throws IllegalStateException,
     * because of the notNull delegate.
     */
    private var dialogHeight: Int by Delegates.notNull()



    /**
     * 最小高度
     */
    var peekHeight: Int = 0
    /**
     * Holds the presenter's own data set, so the rows added in initRecyclerView are the ones
     * handlerData works on.
     */
    private var realDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>? = null
    private var confirmListener: (() -> Unit)? = null
    private var onSkuInfoCallBack: ((callback: SkuItemVO2.Impl) -> Unit)? = null
    private var goodBean: GoodDetailBean? = null
    private var skuImageUrl: String? = null
    private var skuPresenter: SkuPresenter? = null
    private var dataBindingView: MallDialogSkuBinding
    private lateinit var skuResultEntity: SkuResultEntity

    constructor(context: Context
                , goodBean: GoodDetailBean
                , skuPresenter: SkuPresenter
                , skuResultEntity: SkuResultEntity
                , confirmListener: () -> Unit, onSkuInfoCallBack: (callback: SkuItemVO2.Impl) -> Unit) : this(context, 0) {


        // The sheet height is the screen height less the pixels dp2px returns for 55. For example,
        // a 2000 px screen with dp2px(55) returning 165 gives a 1835 px sheet.
        val contentHeight = (ScreenUtil.getScreenHeight(context) - ViewBindingJava.dp2px(55))

        dialogHeight = contentHeight
        this.goodBean = goodBean
        this.skuResultEntity = skuResultEntity
        this.confirmListener = confirmListener
        this.onSkuInfoCallBack = onSkuInfoCallBack
        this.skuPresenter = skuPresenter
        realDataSet = skuPresenter.skuBottomDialogRealData
    }


    /**
     * A null vo with false asks the presenter to recompute without a pick. The whole adapter is
     * then redrawn, since the presenter may change rows other than vo.
     */
    private fun refreshSelection(vo: BaseSkuItemVo?, isSelect: Boolean) {
        skuPresenter?.handlerData(vo, isSelect)
        val rvAdapter = dataBindingView.vSkuRV.adapter
        rvAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        realDataSet?.let {
            it.registerDVRelation(SkuTitleVO2.Impl::class.java, SkuTitleVHCreator())

            val itemInteract = object : SkuItemItemInteract {
                override fun onItemClick(vo: SkuItemVO2) {
                    // Rows the user may not edit ignore the tap entirely, with no toggle, callback
                    // or log.
                    if (!vo.canEdit) {
                        return
                    }
                    // Only values that carry a vid toggle, each to the opposite of its current
                    // isSelect. The outside callback fires only when the row is an Impl.
                    if (vo.propInfoValue.vid != null) {
                        refreshSelection(vo as? SkuItemVO2.Impl, !vo.isSelect)
                        val SkuItemVO2Impl = vo as? SkuItemVO2.Impl
                        if (SkuItemVO2Impl != null) {
                            onSkuInfoCallBack?.invoke(SkuItemVO2Impl)
                        }
                    }
                    // This check runs after refreshSelection, so it reads whatever selection state
                    // the presenter left on vo.
                    if (!vo.isSelect) {
                        val id = goodBean?.id ?: ""
                        MotorLogManager.track("A_SC0059002866",
                                Pair.create("id", id),
                                Pair.create("type", vo.propInfoValue.name))
                    }
                }

            }
            it.registerDVRelation(SkuItemVO2.Impl::class.java, SkuItemVHCreator(itemInteract, BuryPointContextWrapper.createDefault()))
            // Rows go in property order, each title followed by its values; null names and pids
            // become empty strings. For example, two properties with 3 and 2 values give 7 rows:
            // title, 3 items, title, 2 items.
            skuResultEntity.propList?.let { propList ->
                if (propList.isNotEmpty()) {
                    for (propInfoEntity in propList) {
                        it.add(SkuTitleVO2.Impl(
                                propInfoEntity.name ?: ""))
                        propInfoEntity.values?.let { values ->
                            if (values.isNotEmpty()) {
                                for (propInfoValue in values) {
                                    it.add(SkuItemVO2.Impl(
                                            propInfoValue, propInfoEntity.pid
                                            ?: "", propInfoEntity.name ?: ""))
                                }
                            }
                        }
                    }
                }
            }

            val adapter = RvAdapter2(it)
            // Binding the data set to the adapter lets the rows added above, and the presenter's
            // later changes, reach the list.
            Pandora.bind2RecyclerViewAdapter(it.realDataSet, adapter)
            // A flexbox layout lets the value chips wrap onto as many lines as they need.
            dataBindingView.vSkuRV.layoutManager = FlexboxLayoutManager(context)
            dataBindingView.vSkuRV.adapter = adapter
        }
        // Runs even when realDataSet is null, so the presenter always gets a first pass with no
        // pick.
        refreshSelection(null, false)

    }

    /**
     * A selected value that has its own image shows that image. Any other case falls back to the
     * good's first rotation image, and if neither exists the view and skuImageUrl stay as they
     * were. skuImageUrl records what is shown, for the image viewer.
     */
    private fun updateSkuImage(vo: BaseSkuItemVo?, select: Boolean) {
        if (select && vo != null && vo.propInfoValue != null && !vo.propInfoValue.image.isNullOrEmpty()) {
            vo.propInfoValue.image?.let {
                dataBindingView.vSkuIV.loadImg(it)
                skuImageUrl = it
            }
        } else {
            goodBean?.let {
                it.rotationImg?.let { rotationImgList ->
                    if (rotationImgList.isNotEmpty()) {
                        rotationImgList[0]?.let { listBean ->
                            listBean.imgUrl?.let { url ->
                                dataBindingView.vSkuIV.loadImg(url)
                                skuImageUrl = url
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * With SKU info, the prices come from that SKU. Without it, they come from the good as a
     * whole.
     */
    private fun updatePriceInfo(skuInfoEntity: SkuInfoEntity?) {
        skuInfoEntity?.let {
            dataBindingView.vMallItemEnergyTV.text = Transformation.getPriceStrWithSymbolNoSpace(it.returnPrice, "", 0.5F, true)
            // The coupon row appears only when the SKU's coupon price is above zero.
            dataBindingView.vCouponRL.visibility = if (it.intCouponPrice() > 0) View.VISIBLE else View.GONE
            dataBindingView.vCouponTV.text = Transformation.getPriceStrWithSymbolNoSpace(it.couponPrice, "", 0.8F, false)
            dataBindingView.vPriceTV.text = it.spanDiscountsPrice()
            dataBindingView.vCouponPriceHintTV.text = it.hintRealPrice()
            dataBindingView.vOriginPriceTV.text = "淘宝实付¥${it.taobaoPrice}，确认收货16天后¥${it.returnPrice}补贴发放至示例应用钱包"
        } ?: let {

            dataBindingView.vMallItemEnergyTV.text = Transformation.getPriceStrWithSymbolNoSpace(goodBean?.strRemitAmount(), "", 0.5F, true)
            // On the fallback path, the coupon row is shown whenever extendInfo exists, whatever
            // its amount.
            dataBindingView.vCouponRL.visibility = if (goodBean?.extendInfo == null) View.GONE else View.VISIBLE
            dataBindingView.vCouponTV.text = Transformation.getPriceStrWithSymbolNoSpace(goodBean?.extendInfo?.strCouponAmount(), "", 0.8F, false)
            dataBindingView.vPriceTV.text = goodBean?.spanDiscountsPrice()
            dataBindingView.vCouponPriceHintTV.text = goodBean?.hintRealPrice()
            dataBindingView.vOriginPriceTV.text = "淘宝实付¥${goodBean?.strTaoBaoPrice()}，确认收货16天后¥${goodBean?.strRemitAmount()}补贴发放至示例应用钱包"
        }
    }

    private fun initListener() {

        dataBindingView.vCloseIV.setOnClickListener {
            val id = goodBean?.id ?: ""
            MotorLogManager.track("A_SC0432002868", Pair.create("id", id))
            // Closing logs an event with the good id, or an empty id, before dismissing.
            this.dismiss()
        }



        dataBindingView.vOrderTV.setOnClickListener {
            // The confirm callback runs before dismiss, while the dialog is still showing.
            confirmListener?.invoke()
            this.dismiss()
        }

        dataBindingView.vSkuIV.setOnClickListener {
            // The URL now shown is passed to getAllImageList. The returned pair's second and first
            // parts are handed to ImageActivity in that order.
            val allImageList = skuResultEntity.getAllImageList(skuImageUrl)
             ApplicationContext.getActivityContext(context)?.let {
                 ImageActivity.startSelf(it, dataBindingView.vSkuIV,  allImageList.second, allImageList.first)
             }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The content is installed before super.onCreate. The sheet container's background is then
        // made transparent; if the parent is missing or not a ViewGroup, the failure is printed
        // and setup goes on.
        setContentView(dataBindingView.root)


        try {
            val viewGroup = dataBindingView.root.parent as ViewGroup
            viewGroup.setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onCreate(savedInstanceState)


        dataBindingView.entity = goodBean

        initRecyclerView()

        initListener()

        // This starts as the good's first image, or an empty string, until updateSkuImage replaces
        // it.
        skuImageUrl = goodBean?.firstImage() ?: ""
        // The button shows the good's own label when it has one.
        dataBindingView.vOrderTV.text=this.goodBean?.buttonText ?: "立即购买"
        // The presenter uses this listener to push image and price updates after each selection
        // change.
        skuPresenter?.registerSelectChangedCallBack(object : OnSkuChangeListener {
            override fun notifyImageSelect(vo: BaseSkuItemVo, select: Boolean) {
                updateSkuImage(vo, select)

            }

            // Left empty, so this presenter event has no effect on the dialog.
            override fun unSelectFirstPropInfoAfterAction(entity: PropInfoEntity?) {
            }

            override fun onSelectPropChanged(selectPropInfo: ArrayList<BaseSkuItemVo>, skuInfo: SkuInfoEntity?) {
                //仅仅更新价格
                updatePriceInfo(skuInfo)
            }

        })

    }

    /**
     * 展示dialog
     */
    fun show(selectList: ArrayList<BaseSkuItemVo>?) {
        // super.show() goes first, so that onCreate has run and design_bottom_sheet exists before
        // the layout is changed.
        super.show()
        try {
            // The sizing happens once, keyed on peekHeight being 0. A caller that sets a nonzero
            // peekHeight beforehand skips the height and behavior setup entirely.
            if (peekHeight == 0) {
                peekHeight = dialogHeight
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams?.height = dialogHeight
                bottomSheet.layoutParams = layoutParams
                val from = BottomSheetBehavior.from(bottomSheet)
                from.setPeekHeight(peekHeight)
                // With hiding turned off, a downward swipe cannot hide the sheet; it closes only
                // through the buttons or dialog cancel.
                from.isHideable=false
            }
            val list = ArrayList<BaseSkuItemVo>()

            // The preselection is copied, and a null or empty list becomes a single refresh with
            // no pick. Otherwise each entry is selected in order, one presenter call per item.
            if (!selectList.isNullOrEmpty()) {
                list.addAll(selectList)
            }
            if (list.isEmpty()) {
                refreshSelection(null, false)
            } else {
                list.forEach {
                    refreshSelection(it, true)
                }
            }
            // The price shown reflects the presenter's first selected SKU after the preselection.
            // Any exception in this block is dropped by the empty catch.
            updatePriceInfo(skuPresenter?.getFirstSelectSkuInfo())
            skuImageUrl?.let { dataBindingView.vSkuIV.loadImg(it) }
        } catch (e: Exception) {

        }

    }
}
