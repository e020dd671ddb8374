/*
 * Shows a bottom-sheet dialog for picking SKU property values and keeps its price, coupon, image
 * and compare button in step with that choice. setupSkuList turns skuResult.propList into a
 * flexbox list on the presenter's data set, and taps go through refreshSkuItem to
 * presenter.handlerData. The presenter reports changes back through the OnSkuChangeListener that
 * onCreate registers, which reloads the image, price and compare button. Use the seven-argument
 * constructor, which sets dialogHeight and skuResult, then call show(list); super.show() runs
 * onCreate before the sheet is sized and the preselected items are applied.
 */
package com.ralrarix.motorfans.modules.mall.detail

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import com.zenderen.android.log.L
import com.zenderen.android.util.ScreenUtil
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.ui.widget.ImageActivity
import com.ralrarix.motorfans.common.utils.gone
import com.ralrarix.motorfans.common.utils.visible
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

class JDMallSkuBottomSheetDialog : BottomSheetDialog {
    /**
     * Delegates.notNull throws IllegalStateException if it is read before it is set, and only the
     * seven-argument constructor sets it. show reads it on the first call.
     */
    var dialogHeight by Delegates.notNull<Int>()
    /**
     * A value of 0 means the sheet has not been sized yet. The first show sets it to dialogHeight,
     * so later calls skip the resize.
     */
    var peekHeight: Int = 0
    /**
     * onCreate sets this to the first product image, or "" if there is none, and loadSkuImage
     * replaces it. show loads whatever it holds at that moment.
     */
    var currentImageUrl: String? = null
    lateinit var binding: MallDialogSkuBinding
    var goodDetail: GoodDetailBean? = null
    /**
     * setupSkuList reads this from onCreate, so it must be set first, which only the
     * seven-argument constructor does.
     */
    lateinit var skuResult: SkuResultEntity
    var confirmListener: (() -> Unit)? = null
    var compareListener: (() -> Unit)? = null
    var skuInfoCallback: ((SkuItemVO2.Impl) -> Unit)? = null

    var presenter: JDSkuPresenter? = null
    /**
     * This is the presenter's skuBottomDialogRealData. If presenter is null it stays null, and
     * setupSkuList adds no rows and binds no adapter.
     */
    var dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>? = null

    /**
     * The binding is inflated with no parent so that onCreate can install binding.root as the
     * dialog content.
     */
    constructor(context: Context, theme: Int) : super(context, theme) {
        val from = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(from, R.layout.mall_dialog_sku, null, false)
    }

    constructor(context: Context, goodBean: GoodDetailBean,
                skuPresenter: JDSkuPresenter, skuResultEntity: SkuResultEntity,
                confirmListener: () -> Unit, compareListener: () -> Unit, onSkuInfoCallBack: ((SkuItemVO2.Impl) -> Unit)) : this(context, 0) {
        // Screen height minus 55dp. For example, a 2340px screen at density 3 gives 2340 − 165 =
        // 2175px.
        dialogHeight = (ScreenUtil.getScreenHeight(context) - ViewBindingJava.dp2px(55))
        this.goodDetail = goodBean
        this.skuResult = skuResultEntity
        this.confirmListener = confirmListener
        this.compareListener = compareListener
        this.skuInfoCallback = onSkuInfoCallBack
        this.presenter = skuPresenter
        this.dataSet = presenter?.skuBottomDialogRealData
    }

    private fun onCloseClick(view: View) {
        MotorLogManager.track("A_SC0432002868", Pair.create("id", goodDetail?.id ?: ""))
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        this.confirmListener?.invoke()
    }

    private fun onCompareClick(view: View) {
        this.compareListener?.invoke()
    }

    /**
     * Opens the image viewer at index 0 with the rotation images of the SKU now shown. It does
     * nothing if the presenter, the info or the image list is null, or if the list is empty.
     */
    private fun onSkuImageClick(view: View) {
        presenter?.getShowSelectSkuInfo(goodDetail?.skuId)
                ?.rotationImgInfo
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    ImageActivity.startSelfForImageInfo(context, binding.vSkuIV, it, 0)
                }
    }

    /**
     * Selection logic is left to the presenter, and then every row is redrawn, not just the tapped
     * one. Calls with (null, false) serve as a plain refresh with no item.
     */
    fun refreshSkuItem(vo: BaseSkuItemVo?, isSelect: Boolean) {
        presenter?.handlerData(vo, isSelect)
        binding.vSkuRV.adapter?.notifyDataSetChanged()
    }

    fun initListener() {
        binding.vCloseIV.setOnClickListener(this::onCloseClick)
        binding.vOrderTV.setOnClickListener(this::onConfirmClick)
        binding.textCompare.setOnClickListener(this::onCompareClick)
        binding.vSkuIV.setOnClickListener(this::onSkuImageClick)
    }

    fun setupSkuList() {
        dataSet?.let { data ->
            data.registerDVRelation(SkuTitleVO2.Impl::class.java, SkuTitleVHCreator())

            val interact: SkuItemItemInteract = object : SkuItemItemInteract {
                override fun onItemClick(vo: SkuItemVO2) {
                    // Items that cannot be edited ignore taps completely, including the tracking
                    // below.
                    if (!vo.canEdit) {
                        return
                    }
                    // Only values that have a vid toggle, and they are asked for the opposite of
                    // their current isSelect. The concrete Impl is then passed to skuInfoCallback.
                    if (vo.propInfoValue.vid != null) {
                        refreshSkuItem(vo as? SkuItemVO2.Impl, !vo.isSelect)
                        (vo as? SkuItemVO2.Impl)?.let { skuInfoCallback?.invoke(it) }
                    }
                    // isSelect is read after refreshSkuItem has run, so it holds whatever state
                    // handlerData left on vo, not necessarily its state at tap time.
                    if (!vo.isSelect) {
                        val buryCode = vo.propInfoValue.name
                        MotorLogManager.track("A_SC0059002866",
                                Pair.create("id", goodDetail?.id ?: ""),
                                Pair.create("type", buryCode)
                        )
                    }
                }
            }
            data.registerDVRelation(
                    SkuItemVO2.Impl::class.java,
                    SkuItemVHCreator(
                            interact,
                            BuryPointContextWrapper.createDefault())
            )

            // Flattens the properties into a title row followed by one row per value. For example,
            // Color{Red, Blue} gives the rows "Color", Red, Blue. Null or empty lists add no rows,
            // and a missing name or pid becomes "".
            skuResult.propList?.let {
                if (it.isNotEmpty()) {
                    for (propInfoEntity in it) {
                        data.add(SkuTitleVO2.Impl(propInfoEntity.name ?: ""))
                        propInfoEntity.values?.let {
                            if (it.isNotEmpty()) {
                                for (propInfoValueEntity in it) {
                                    data.add(SkuItemVO2.Impl(propInfoValueEntity, propInfoEntity.pid
                                            ?: "", propInfoEntity.name ?: ""))
                                }
                            }
                        }

                    }
                }
            }

            val rvAdapter2 = RvAdapter2(data)
            // Connects the data set's realDataSet to the adapter built on it.
            Pandora.bind2RecyclerViewAdapter(data.realDataSet, rvAdapter2)

            // Flexbox places the value chips one after another and wraps them onto new lines.
            val manager = FlexboxLayoutManager(context)
            binding.vSkuRV.layoutManager = manager
            binding.vSkuRV.adapter = rvAdapter2
        }

        // Runs even when dataSet is null. With no item, it only lets the presenter process the
        // starting state and redraws the list.
        refreshSkuItem(null, false)

    }

    /**
     * A selected value's own image is used if it has one. Otherwise, such as on deselect or a
     * value without an image, the first product rotation image is used. If neither exists, the
     * shown image and currentImageUrl stay as they were.
     */
    fun loadSkuImage(vo: BaseSkuItemVo?, isSelect: Boolean) {
        var path: String? = null
        if (isSelect) {
            val imagePath = vo?.propInfoValue?.image
            if (!imagePath.isNullOrEmpty()) {
                path = imagePath
            }
        }
        if (path.isNullOrEmpty()) {
            path = goodDetail?.rotationImageInfo?.get(0)?.imgUrl
        }
        if (path != null) {
            binding.vSkuIV.loadImg(path)
            currentImageUrl = path
        }
    }

    /**
     * With no selected SKU, every figure comes from goodDetail. With one, every figure comes from
     * that SKU.
     */
    fun updatePriceInfo() {
        val select = presenter?.getShowSelectSkuInfo(goodDetail?.skuId)
        val couponBuilder = SpannableStringBuilder("券  ")
        if (select == null) {
            // A null goodDetail or amount counts as 0.0, so the remit row is hidden.
            if ((goodDetail?.doubleRemitAmount() ?: 0.0) > 0F) {
                visible(binding.vRemitAmountLL)
                visible(binding.vTaoBaoOriginHintInfo)
                binding.vMallItemEnergyTV.text = Transformation.getPriceStrWithSymbolNoSpace(goodDetail?.strRemitAmount(), "", 0.8f, true)
                binding.vOriginPriceTV.text = "京东实付¥${goodDetail?.strTaoBaoPrice()}，确认收货后次月23日¥${goodDetail?.strRemitAmount()}补贴可提现"
            } else {
                gone(binding.vRemitAmountLL)
                gone(binding.vTaoBaoOriginHintInfo)
            }

            // Here the coupon shows whenever extendInfo exists, whatever the amount. In the
            // selected branch it shows only when intCouponPrice() > 0.
            binding.vCouponTV.visibility = if (goodDetail?.extendInfo != null) View.VISIBLE else View.GONE
            couponBuilder.append(Transformation.getPriceStrWithSymbolNoSpace(goodDetail?.extendInfo?.strCouponAmount(), "", 0.8f, false))
            binding.vCouponTV.text = couponBuilder
            binding.vPriceTV.text = goodDetail?.spanDiscountsPrice(0.6f)
        } else {
            if (select.doubleReturnPrice() > 0F) {
                visible(binding.vRemitAmountLL)
                visible(binding.vTaoBaoOriginHintInfo)
                binding.vMallItemEnergyTV.text = Transformation.getPriceStrWithSymbolNoSpace(select.returnPrice, "", 0.8f, true)
                binding.vOriginPriceTV.text = "京东实付¥${select.floatTaoBaoPrice()}，确认收货后次月23日¥${select.strReturnPrice()}补贴可提现"
            } else {
                gone(binding.vRemitAmountLL)
                gone(binding.vTaoBaoOriginHintInfo)
            }

            binding.vCouponTV.visibility = if (select.intCouponPrice() > 0) View.VISIBLE else View.GONE
            couponBuilder.append(Transformation.getPriceStrWithSymbolNoSpace(select.couponPrice, "", 0.8f, false))
            binding.vCouponTV.text = couponBuilder
            binding.vPriceTV.text = select.spanDiscountsPrice()

        }
    }

    /**
     * The content is set before super.onCreate. Clearing the parent's background leaves only the
     * layout's own background visible, and a failed cast is logged and ignored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        try {
            val layout = binding.root.parent as ViewGroup
            layout.setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            L.e(e)
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        binding.tvTip.text = "使用京享红包下单、京东e卡抵扣部分，会无补贴哦"
        // goodDetail may still be null here; it is handed to the layout's data binding as is.
        binding.entity = goodDetail
        setupSkuList()
        initListener()
        // This is the default image until a selection supplies one.
        currentImageUrl = goodDetail?.firstImage() ?: ""
        // Stays hidden until the presenter reports a first-property unselect for which
        // isCompareSku returns true.
        gone(binding.textCompare)
        // This callback is how presenter changes reach the UI: image via loadSkuImage, price via
        // updatePriceInfo, compare button via isCompareSku.
        presenter?.registerSelectChangedCallBack(object : OnSkuChangeListener {

            override fun unSelectFirstPropInfoAfterAction(entity: PropInfoEntity?) {
                if (presenter?.isCompareSku(entity, goodDetail) == true) {
                    visible(binding.textCompare)
                } else {
                    gone(binding.textCompare)
                }
            }

            override fun notifyImageSelect(vo: BaseSkuItemVo, isSelect: Boolean) {
                loadSkuImage(vo, isSelect)
            }

            override fun notifySkuImageSelect(vo: BaseSkuItemVo, isSelect: Boolean) {
            }

            override fun onSelectPropChanged(selectPropInfo: ArrayList<BaseSkuItemVo>, select: SkuInfoEntity?) {
                updatePriceInfo()
            }
        })
    }

    /**
     * super.show() comes first so that onCreate has run and the sheet view exists before it is
     * looked up. Any exception below is only logged, and the dialog stays open.
     */
    fun show(list: ArrayList<BaseSkuItemVo>?) {
        super.show()
        try {
            // size the bottom sheet once, on first show
            if (peekHeight == 0) {
                peekHeight = dialogHeight
                // design_bottom_sheet is the Material container that wraps the content. Setting
                // its height to dialogHeight fixes the sheet size.
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.height = dialogHeight
                bottomSheet.layoutParams = layoutParams
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = peekHeight
                // With hiding disabled, dragging the sheet down cannot dismiss it.
                behavior.isHideable = false
            }
            val selectSkuList = ArrayList<BaseSkuItemVo?>()
            // The list is copied so that a null and an empty argument take the same path.
            if (!list.isNullOrEmpty()) {
                selectSkuList.addAll(list)
            }
            if (selectSkuList.isEmpty()) {
                refreshSkuItem(null, false)
            } else {
                // Each preselected item is applied as selected, in list order, and each one
                // triggers a full redraw.
                selectSkuList.forEach {
                    refreshSkuItem(it, true)
                }
            }
            updatePriceInfo()
            // This reloads whichever image the refreshes above left in currentImageUrl.
            currentImageUrl?.let { binding.vSkuIV.loadImg(it) }

        } catch (e: Exception) {
            L.e(e)
        }
    }

}
