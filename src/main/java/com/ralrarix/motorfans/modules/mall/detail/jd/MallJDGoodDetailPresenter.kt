/*
 * Drives a product detail screen for one goods id. requestDetail fetches the detail and binds it
 * into the shared JDMallGoodDetailDataSet, then requests SKU data. The SKU response in turn starts
 * the user-favorite query, the recommendation list and idle-time video autoplay. SKU data builds a
 * JDSkuPresenter and a bottom-sheet dialog that share the data set, and selection changes flow
 * back to the view as button text, banner and price. setupRecyclerView registers a creator for
 * each item type and wires scrolling to title alpha, tab sync and click tracking; it runs once,
 * when initRecyclerView supplied a RecyclerView before the first detail response.
 */
package com.ralrarix.motorfans.modules.mall.detail.jd

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.util.ArrayMap
import android.util.Pair
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.http.factory.ApiManager
import com.zenderen.android.log.L
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.ApplicationContext
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.NetworkManager
import com.zenderen.base.LoadMoreSupport
import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrDataHandler
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.ui.share.More
import com.ralrarix.motorfans.common.ui.widget.ImageActivity
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.entity.mall.MallUserGoodsEntity
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber5
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.modules.ctr.NormalCtrCollectListener
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.binding.dp
import com.ralrarix.motorfans.modules.global.decoration.StaggerDecoration
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mall.compare.MallGoodCompareActivity
import com.ralrarix.motorfans.modules.mall.detail.BaseSkuItemVo
import com.ralrarix.motorfans.modules.mall.detail.JDMallGoodDetailDataSet
import com.ralrarix.motorfans.modules.mall.detail.JDMallSkuBottomSheetDialog
import com.ralrarix.motorfans.modules.mall.detail.JDSkuPresenter
import com.ralrarix.motorfans.modules.mall.detail.MallDetailPromiseBottomDialog
import com.ralrarix.motorfans.modules.mall.detail.MallDetailStarter
import com.ralrarix.motorfans.modules.mall.detail.MallDetailSubsidyDescriptionDialog
import com.ralrarix.motorfans.modules.mall.detail.MallLiveHintDialog
import com.ralrarix.motorfans.modules.mall.detail.MallSkuSizeTipActivity
import com.ralrarix.motorfans.modules.mall.detail.OnSkuChangeListener
import com.ralrarix.motorfans.modules.mall.detail.RemitHintDialog
import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean
import com.ralrarix.motorfans.modules.mall.detail.bean.JDSkuServerBean
import com.ralrarix.motorfans.modules.mall.detail.bean.MallDataManager
import com.ralrarix.motorfans.modules.mall.detail.bean.MallServiceEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.MallVideoInfo
import com.ralrarix.motorfans.modules.mall.detail.bean.PropInfoEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuResultEntity
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailCommentTitleItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailCommentTitleVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailCommentTitleVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailDecorationVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailDecorationVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoBItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoBVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoBVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailTitleVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailTitleVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailVideoBannerItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailVideoBannerVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailVideoBannerVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuCommentMoreItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuCommentMoreVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuCommentMoreVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuItemVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuPropItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuPropVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuPropVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuRvItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuRvVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuRvVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuShopItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuShopVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuShopVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuTitleSectionItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuTitleSectionVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuTitleSectionVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailsSkuCommentItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailsSkuCommentVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailsSkuCommentVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallImageAdjustVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.MallImageAdjustVO2
import com.ralrarix.motorfans.modules.mall.jumper.JDJumper
import com.ralrarix.motorfans.modules.mall.jumper.JDJumperListener
import com.ralrarix.motorfans.modules.mall.main.home.shop.ShopDetailsActivity
import com.ralrarix.motorfans.modules.mall.shopping.ShoppingCartManager
import com.ralrarix.motorfans.modules.mall.vh.MallDetailRecommendTitleSectionVHCreator
import com.ralrarix.motorfans.modules.mall.vh.MallDetailRecommendTitleSectionVO2
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemItemInteract
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVHCreator
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVO2
import com.ralrarix.motorfans.modules.mine.history.cache.MallHistoryManager
import com.ralrarix.motorfans.spdao.DayNightDao
import com.ralrarix.motorfans.util.ImageUtil

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * 京东商品详情页的Presenter
 */
class MallJDGoodDetailPresenter(private val goodId: String, view: IJDView) :
        BasePresenter<IJDView>(view), IJDMallPresenter {

    /**
     * Set only by a detail response whose id is non-empty and null until then. Actions that read
     * it must tolerate null, while createSkuDialog assumes it is present.
     */
    var goodBean: GoodDetailBean? = null

    /**
     * Favorite state for the current user. queryUserInfo fills it, and updateFavorite creates it
     * on demand.
     */
    var mallUserInfo: MallUserGoodsEntity? = null

    /**
     * Item list shared by the RecyclerView adapters and the SKU presenter. It receives null
     * instead of the host context when that context is not an AppCompatActivity.
     */
    val dataSet: JDMallGoodDetailDataSet =
            JDMallGoodDetailDataSet(view.attachedContext as? AppCompatActivity, goodId)

    /**
     * Scroll distance at which the title reaches full opacity, converted from 300 through
     * Utility.dip2px.
     */
    private val titleThreshold: Float = Utility.dip2px(300f).toFloat()

    /**
     * Lets the first-scroll tracking event fire once per presenter.
     */
    private var scrollTracked: Boolean = false
    /**
     * Stored by initRecyclerView and consumed by bindGoodDetail when the first detail arrives.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Created in setupRecyclerView and disabled right away; null before setup.
     */
    var loadMoreSupport: LoadMoreSupport? = null
    /**
     * Built lazily on the first click of the service row and reused, so later clicks show the
     * service list captured at that first build.
     */
    private var promiseDialog: MallDetailPromiseBottomDialog? = null
    /**
     * Created at most once by createSkuDialog; showSkuBottomSheet does nothing while it is null.
     */
    private var skuBottomSheetDialog: JDMallSkuBottomSheetDialog? = null

    /**
     * SKU tree from the last response that had property info; initSkuPresenter and createSkuDialog
     * both need it.
     */
    private var skuResult: SkuResultEntity? = null
    /**
     * Besides click-through tracking, a non-null value marks that setupRecyclerView has already
     * run.
     */
    private var ctrRvPresenter: CtrRecyclerPresenter? = null

    var skuPresenter: JDSkuPresenter? = null
    /**
     * Price text last returned by updateDetailTitlePriceInfo for the shown SKU. It is passed to
     * the compare screen and reset to null when no SKU is resolved.
     */
    private var priceInfo: String? = null

    /**
     * Running sum of vertical scroll deltas since setup; nothing here resets it.
     */
    var offsetY: Int = 0

    /**
     * Handed to JDSkuPresenter in initSkuPresenter; this class binds it to no adapter.
     */
    private var pandoraDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>> = PandoraRealRvDataSet(Pandora.real())

    /**
     * Cleared by the first successful detail response, so browsing history is saved once even when
     * requestDetail is retried.
     */
    var isFisrtRequsetInfo: Boolean = true

    /**
     * Confirm button of the SKU sheet; it buys with isCard false, so tracking tags the click as
     * coming from the pop-up.
     */
    private val confirmListener: () -> Unit = {
        buyNow(false)
    }

    /**
     * Compare action from the SKU sheet, with the same decision as the second branch of
     * onCompareBtnClick. A selected SKU with a non-blank standard SKU id opens the compare screen;
     * anything else falls back to purchase.
     */
    private val compareListener: () -> Unit = {
        val showSelectSkuInfo = skuPresenter?.getShowSelectSkuInfo(goodBean?.skuId)
                ?.takeIf { !it.stardardSkuId.isNullOrBlank() }

        if (showSelectSkuInfo != null) {
            MotorLogManager.track("A_SC0594003383", Pair.create("id", goodId))
            MallGoodCompareActivity.newInstance(view.attachedContext, goodId,
                    showSelectSkuInfo.image, goodBean?.goodsName ?: "", priceInfo ?: "",
                    showSelectSkuInfo.skuId, showSelectSkuInfo.stardardSkuId, showSelectSkuInfo.sourceType ?: "0")
        } else {
            buyNow(false)
        }
    }

    /**
     * Posts the favorite flag for goodBean's id under type "jd_goods". Only after the server
     * answers does it record the flag locally and push it to the view, so a failed call leaves the
     * displayed state as it was.
     */
    override fun actionFav(favorite: Int) {
        ApiManager.getApi()
                .addFavorite(favorite, IUserInfoHolder.userInfo.uid, "jd_goods", goodBean?.id)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)

                        updateFavorite(favorite)

                        // Reads back the value updateFavorite just stored; 0 is shown only if no
                        // entity exists.
                        val f = mallUserInfo?.favorite ?: 0
                        view?.notifyFavDisplay(f)
                    }

                    // Answers true for every failure code.
                    override fun needInterceptFailureMsg(code: Int): Boolean {
                        return true
                    }
                })?.let { addDisposable(it) }
    }

    /**
     * Picks the SKU to buy, logs the purchase click and hands off to JDJumper. The selected SKU
     * wins when its skuId is non-blank; otherwise the good's default skuId is used, e.g. a blank
     * selection with goodBean.skuId "100" buys "100". isCard chooses the tag value: true (the
     * default, used by onOrderBtnClick) marks the page button, false marks the sheet and compare
     * fallbacks.
     */
    fun buyNow(isCard: Boolean = true, isCoupon: Boolean = false) {
        val skuId = skuPresenter?.getShowSelectSkuInfo(goodBean?.skuId)?.skuId
                ?.takeIf { it.isNotBlank() } ?: goodBean?.skuId

        // Coupon entries log their own event before calling here, so this event is skipped for
        // them and one click yields one event.
        if (!isCoupon) {
            MotorLogManager.track("A_SC0594003235",
                    Pair.create("id", goodId),
                    Pair.create("con", getConPonit()),
                    Pair.create("tag", if (isCard) "本页" else "弹窗")
            )
        }
        if (skuId != null) {
            // JDJumper needs an AppCompatActivity; any other host only gets a toast.
            val activity = view.attachedContext as? AppCompatActivity
            if (activity != null) {
                val jumper = JDJumper(goodId,
                        skuId, activity, object : JDJumperListener() {
                    override fun jumpSuccess() {
                        super.jumpSuccess()
                        // Logged only after the jumper reports success.
                        MotorLogManager.track("S_00000000000162", Pair.create("id", goodId))
                    }
                })
                jumper.start()
            } else {
                CenterToast.showToast("必须是AppCompatActivity")
            }
        } else {
            CenterToast.showToast("无效的SKUID")
        }
    }

    /**
     * Converts the server SKU into the shared entity using pic. The entity is kept only when it
     * has at least one property group; empty or null propInfo leaves skuResult, the presenter and
     * the dialog as they were.
     */
    private fun bindSkuResult(sku: JDSkuServerBean, pic: String) {
        val skuInfo = sku.convertToTaoBaoSku(pic).first
        val entity = skuInfo.takeIf { !it.propInfo.isNullOrEmpty() }

        if (entity != null) {
            skuResult = entity
            dataSet.bindSkuInfo(entity, goodBean)

            // Order matters: createSkuDialog force-unwraps skuPresenter, so the presenter must
            // exist first.
            initSkuPresenter()
            createSkuDialog()
        }

        // Runs even when the new result was rejected, using a presenter from an earlier result if
        // one exists, so the selected-title row matches the current selection.
        val selected = skuPresenter?.selectSkuPropList
        if (selected != null) {
            dataSet.setSelectedPropTile(selected)
        }
    }

    private fun bindGoodDetail(goodDetailBean: GoodDetailBean) {
        val realUrl = if (DayNightDao.isNight()) goodDetailBean.energyUsedExplainBlack else goodDetailBean.energyUsedExplainWhite
        // The image matching day or night mode gives the aspect ratio realR = wh[1] / wh[0] for
        // the info row, e.g. {400, 300} gives 0.75. URLs without a query string fall back to {1,
        // 0.8695}, so realR is 0.8695.
        val wh = realUrl?.takeIf { it.contains("?") }?.let { ImageUtil.getImageSize(it) }
                ?: floatArrayOf(1f, 0.8695f)

        // Runs only if initRecyclerView was called before the detail response arrives, and only
        // for the first load.
        recyclerView?.takeIf { ctrRvPresenter == null }?.let { setupRecyclerView(it, wh[1] / wh[0]) }
        dataSet.addDetailInfo(goodDetailBean, null)
        // A positive double-live return scale opens the live hint dialog on every detail bind,
        // retries included.
        val openLive = goodDetailBean.doubleLiveReturnEnergyScale() > 0.0
        if (openLive) {
            MallLiveHintDialog(view.attachedContext, goodDetailBean).show()
        }
        // The compare button starts disabled; unSelectFirstPropInfoAfterAction may enable it
        // later.
        view.changeCompareState(false)
    }

    /**
     * Share link built from a fixed base path plus goodBean's id; with no goodBean the id part
     * becomes the text "null".
     */
    private fun buildShareUrl(): String {
        val builder = StringBuilder()
        builder.append("https://wap.shop.example")
                .append("/mall/jdDetail")
                .append("?id=" + goodBean?.id)
        return builder.toString()
    }

    /**
     * Joins the names of the selected property values with "/", e.g. Red and XL give "Red/XL".
     * With no presenter or no selection it returns the literal string "null" rather than an empty
     * one, so tracking always carries a value.
     */
    fun getConPonit(): String {
        val builder = StringBuilder()
        val selectProps = skuPresenter?.selectSkuPropList
        if (selectProps != null) {
            for (selectProp in selectProps) {
                if (builder.isEmpty()) {
                    builder.append(selectProp.propInfoValue.name)
                } else {
                    builder.append("/")
                    builder.append(selectProp.propInfoValue.name)
                }
            }
        }

        val string = builder.toString()
        return if (string.isBlank()) "null" else builder.toString()
    }

    /**
     * Replays each item already marked selected in the data set's SKU rows into the presenter, so
     * after creation the presenter's selection matches what the rows show.
     */
    private fun syncSelectedSkuProps() {
        val skuData = dataSet.skuData
        for (skuDatum in skuData) {
            if (skuDatum is MallDetailSkuRvVO2.Impl) {
                for (skuItem in skuDatum.itemList) {
                    if (skuItem.isSelect) {
                        skuPresenter?.handlerData(skuItem, true)
                    }
                }
            }
        }
    }

    /**
     * Builds the SKU sheet once; later SKU results never rebuild it. Precondition: goodBean and
     * skuPresenter are non-null, which holds when bindSkuResult calls this after initSkuPresenter.
     * The trailing callback lets the sheet mark selections in the shared data set.
     */
    private fun createSkuDialog() {
        val skuResult = skuResult
        if (skuResult == null || skuBottomSheetDialog != null) {
            return
        }
        skuBottomSheetDialog = JDMallSkuBottomSheetDialog(view.attachedContext,
                goodBean!!, skuPresenter!!, skuResult, confirmListener, compareListener) { impl ->
            dataSet.isSelectSku(impl)
        }
    }

    /**
     * Creates the presenter over both data sets and listens for selection changes. Returns early
     * when no SKU tree is stored.
     */
    private fun initSkuPresenter() {
        val skuResult = skuResult ?: return
        val presenter = JDSkuPresenter(skuResult, dataSet, pandoraDataSet)
        skuPresenter = presenter
        presenter.registerSelectChangedCallBack(object : OnSkuChangeListener {
            override fun onSelectPropChanged(selectPropInfo: ArrayList<BaseSkuItemVo>, entity: SkuInfoEntity?) {
                // On each selection change it resolves the SKU to show and pushes its button text,
                // banner images and title price. Without a goodBean or a resolved SKU, priceInfo
                // is cleared, so the compare screen receives an empty price.
                val goodBean = goodBean
                if (goodBean != null) {
                    val skuInfoEntity = skuPresenter?.getShowSelectSkuInfo(goodBean.skuId)
                    val realDesc = skuInfoEntity?.skuGoodsName ?: ""

                    // Fixed purchase label used when no SKU is resolved.
                    val btnText = skuInfoEntity?.buyBtnTextNew() ?: "立即购买"

                    view.notifyOrderBtnInfo(btnText)

                    if (skuInfoEntity != null) {
                        dataSet.changeBannerData(skuInfoEntity)
                        priceInfo = dataSet.updateDetailTitlePriceInfo(goodBean, realDesc,
                                skuInfoEntity)
                    } else {
                        priceInfo = null
                    }

                } else {
                    priceInfo = null
                }
            }

            override fun unSelectFirstPropInfoAfterAction(propInfoEntity: PropInfoEntity?) {
                // Compare becomes available only when the presenter judges the property comparable
                // against goodBean; it is false when there is no presenter.
                val stdCompare = skuPresenter?.isCompareSku(propInfoEntity, goodBean) ?: false
                view.changeCompareState(stdCompare)
            }

            override fun notifySkuImageSelect(itemVo: BaseSkuItemVo, ignoreSelectedEnable: Boolean) {
            }

            override fun notifyImageSelect(itemVo: BaseSkuItemVo, recovery: Boolean) {
            }
        })

        // Initial pass with no item, made before pre-selected rows are synced.
        skuPresenter?.handlerData(null, false)

        syncSelectedSkuProps()
    }

    /**
     * Maps each view-data type in the shared data set to its view holder creator and click
     * handlers. It then builds the adapter chain RvAdapter2, MallJDGoodHeaderFooterAdapter and
     * LoadMoreSupport, attaches decorations and scroll listeners, and starts CTR collection. realR
     * is the aspect ratio used by the info row. All registrations happen before the adapter is
     * attached.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView, realR: Float) {

        dataSet.registerDVRelation(DetailVideoBannerVO2.Impl::class.java,
                DetailVideoBannerVHCreator(object : DetailVideoBannerItemInteract {
                    override fun jumpDetail() {
                    }

                    override fun onSingleSkuClick(pic: String, cover: ImageView) {
                        ImageActivity.startSelf(view.attachedContext, cover, arrayListOf(pic), 0, false)
                    }
                }))

        dataSet.registerDVRelation(DetailInfoVO2.Impl::class.java, DetailInfoVHCreator(object : DetailInfoItemInteract {
            // Coupon entry logs with the current selection, then buys with isCoupon true, which
            // skips buyNow's own event.
            override fun navigate2Coupon() {
                MotorLogManager.track("A_SC0594003529", Pair.create("id", goodId), Pair.create("con", getConPonit()))
                buyNow(isCoupon = true)
            }

            override fun onRemitClick() {
                val goodBean = goodBean
                if (goodBean != null) {
                    // The remit hint appears only for goods without extendInfo.
                    if (goodBean.extendInfo == null) {
                        RemitHintDialog(view.attachedContext).showDialog()
                    }
                }
            }
        }, realR))

        dataSet.registerDVRelation(DetailInfoBVO2.Impl::class.java, DetailInfoBVHCreator(object : DetailInfoBItemInteract {
            override fun navigate2Coupon() {
                MotorLogManager.track("A_SC0594003529", Pair.create("id", goodId), Pair.create("con", getConPonit()))
                buyNow(isCoupon = true)
            }

            override fun onRemitClick() {
                val goodBean = goodBean
                if (goodBean != null) {
                    if (goodBean.extendInfo == null) {
                        MotorLogManager.track("A_SC0432002757", Pair.create("id", goodId))
                        RemitHintDialog(view.attachedContext).showDialog()
                    }
                }

            }

            // Converts the selected SKU and the good into the entity the subsidy dialog shows. The
            // rule text is goodBean's description, or an empty string.
            override fun subsidyDialog(entity: SkuInfoEntity?, goodBean: GoodDetailBean) {

                MotorLogManager.track("A_SC0594003530", Pair.create("id", goodId), Pair.create("con", getConPonit()))

                val dialog = MallDetailSubsidyDescriptionDialog(view.attachedContext,
                        MallDataManager.goodDetailBeanToSkuInfoEntity(entity, goodBean), object : MallDetailSubsidyDescriptionDialog.Listener {
                    override fun onConfirm() {
                        // Confirm delegates to MallJDGoodDetailPresenterSubsidyDialog built around
                        // this presenter.
                        MallJDGoodDetailPresenterSubsidyDialog(this@MallJDGoodDetailPresenter).invoke()
                    }

                    override fun onAgree() {
                    }

                    override fun onCancel() {
                    }
                }, goodBean.ruleDescription ?: "", "jd")

                dialog.show()
            }

            override fun couponList() {
            }
        }))

        dataSet.registerDVRelation(DetailDecorationVO2.Impl::class.java, DetailDecorationVHCreator(DetailDecorationInteract()))

        dataSet.registerDVRelation(MallDetailSkuRvVO2.Impl::class.java, MallDetailSkuRvVHCreator(object : MallDetailSkuRvItemInteract {
            // Toggles a property value; values not marked editable ignore the click. The data set
            // row is updated first, then the presenter, so the tracked selection already includes
            // this change.
            override fun onItemClick(propRvVo: MallDetailSkuRvVO2, propItemVo: MallDetailSkuItemVO2) {
                if (!propItemVo.canEdit) {
                    return
                }

                val preSelectState = !propItemVo.isSelect

                dataSet.isSelectedSku(propRvVo, propItemVo, preSelectState)

                skuPresenter?.handlerData(propItemVo, preSelectState)

                // Same join as getConPonit, except an empty selection logs an empty string rather
                // than "null".
                val builder = StringBuilder()
                val selectProps = skuPresenter?.selectSkuPropList
                if (selectProps != null) {
                    for (selectProp in selectProps) {
                        if (builder.isEmpty()) {
                            builder.append(selectProp.propInfoValue.name)
                        } else {
                            builder.append("/")
                            builder.append(selectProp.propInfoValue.name)
                        }
                    }
                }
                MotorLogManager.track("A_SC0594003231",
                        Pair.create("id", goodId),
                        Pair.create("con", builder.toString()),
                        Pair.create("type", propRvVo.propInfoEntity.name)
                )
            }
        }))

        dataSet.registerDVRelation(MallDetailSkuTitleSectionVO2
                .Impl::class.java,
                MallDetailSkuTitleSectionVHCreator(object : MallDetailSkuTitleSectionItemInteract {
                    override fun onItemClick() {
                        // The section header opens the SKU sheet with the current selection.
                        this@MallJDGoodDetailPresenter.showSkuBottomSheet()
                    }

                    override fun onSkuTipClick(position: Int, data: MallDetailSkuTitleSectionVO2) {
                        MotorLogManager.track("A_SC0594003366",
                                Pair.create("id", goodBean?.id))
                        MallSkuSizeTipActivity.newInstance(view.attachedContext, data.tipUrl)
                    }
                }))
        dataSet.registerDVRelation(DetailCommentTitleVO2.Impl::class.java, DetailCommentTitleVHCreator(object : DetailCommentTitleItemInteract {
            // Opens the full comment list only when the good carries commentInfos.
            override fun onItemClick() {
                val goodBean = goodBean
                if (goodBean != null) {
                    val commentInfos = goodBean.commentInfos
                    if (commentInfos != null) {
                        MotorLogManager.track("A_SC0594003421",
                                Pair.create("id", this@MallJDGoodDetailPresenter.goodBean?.id))
                        MallJDGoodCommentDetailActivity.newInstance(view.attachedContext, commentInfos)
                    }
                }
            }
        }))
        dataSet.registerDVRelation(MallDetailsSkuCommentVO2
                .Impl::class.java,
                MallDetailsSkuCommentVHCreator(object : MallDetailsSkuCommentItemInteract {
                    override fun onItemClick() {
                        MotorLogManager.track("A_SC0594003422",
                                Pair.create("id", goodBean?.id))

                    }

                    override fun onSkuTipClick(position: Int, sharedImage: View, data: MallDetailsSkuCommentVO2) {
                        // Copies the urls into a new list for the image viewer, which opens at the
                        // tapped position.
                        val pics = ArrayList(data.urls)
                        ImageActivity.startSelf(view.attachedContext, sharedImage, pics,
                                position,
                                false)
                    }
                }))
        dataSet.registerDVRelation(MallDetailSkuCommentMoreVO2
                .Impl::class.java,
                MallDetailSkuCommentMoreVHCreator(object : MallDetailSkuCommentMoreItemInteract {
                    override fun onItemClick() {
                        val goodBean = goodBean
                        if (goodBean != null) {
                            val commentInfos = goodBean.commentInfos
                            if (commentInfos != null) {
                                MotorLogManager.track("A_SC0594003421",
                                        Pair.create("id", this@MallJDGoodDetailPresenter.goodBean?.id))
                                MallJDGoodCommentDetailActivity.newInstance(view.attachedContext, commentInfos)
                            }
                        }
                    }
                }))
        dataSet.registerDVRelation(MallDetailSkuPropVO2
                .Impl::class.java,
                MallDetailSkuPropVHCreator(object : MallDetailSkuPropItemInteract {
                    override fun selectSku() {
                    }

                    override fun showFreightTip() {
                    }

                    // The service row opens the promise dialog only for a non-empty service list.
                    override fun onItemClick(data: MallDetailSkuPropVO2) {
                        val goodBean = goodBean
                        if (goodBean != null) {
                            val services: List<MallServiceEntity>? = goodBean.serviceList
                            if (services != null && services.isNotEmpty()) {

                                if (promiseDialog == null) {
                                    promiseDialog = MallDetailPromiseBottomDialog(view.attachedContext, services)
                                }

                                promiseDialog?.show()
                                MotorLogManager.track("A_SC0059002865", Pair.create("id", goodId))
                            }
                        }
                    }

                    override fun shopClick(item: MallDetailSkuPropVO2) {
                        // The shop id falls back to an empty string for both tracking and
                        // navigation.
                        MotorLogManager.track(
                                "A_SC0594003742",
                                Pair.create("shop_id", item.goodBean.shopId ?: ""))
                        ShopDetailsActivity.newInstance(view.attachedContext,
                                item.goodBean.shopId ?: "",
                                "2")
                    }

                    override fun navigate2Energy() {
                        WebActivityStarter.startMallJDOrderFindWeb(view.attachedContext)
                    }

                    override fun couponClick(item: MallDetailSkuPropVO2) {
                    }
                }))
        dataSet.registerDVRelation(MallDetailSkuShopVO2
                .Impl::class.java,
                MallDetailSkuShopVHCreator(object : MallDetailSkuShopItemInteract {
                    override fun onItemClick(item: MallDetailSkuShopVO2) {
                        MotorLogManager.track(
                                "A_SC0594003742",
                                Pair.create("shop_id", item.goodBean.shopId ?: ""))
                        ShopDetailsActivity.newInstance(view.attachedContext,
                                item.goodBean.shopId ?: "",
                                "2")
                    }

                }))
        // Title and image rows get no click handling.
        dataSet.registerDVRelation(DetailTitleVO2.Impl::class.java, DetailTitleVHCreator(null))
        dataSet.registerDVRelation(MallImageAdjustVO2.Impl::class.java, MallImageAdjustVHCreator(null))

        dataSet.registerDVRelation(MallMainItemVO2
                .Impl::class.java, MallMainItemVHCreator(object : MallMainItemItemInteract {
            // Opens the tapped recommendation by its sourceType and id, then reports a CTR click.
            // Nothing happens without a context.
            override fun onItemClick(data: MallMainItemVO2) {
                val context = view.attachedContext
                if (context != null) {
                    MotorLogManager.track(
                            "A_SC0594003236",
                            Pair.create("id", goodId),
                            Pair.create("goods_id", data.item.id))
                    MallDetailStarter(data.item.sourceType, data.item.id)
                            .start(context)

                    ctrRvPresenter?.onCtrClick(data)
                }

            }
        }))

        val buryPointContextWrapper = BuryPointContextWrapper.createDefault()
        dataSet.registerDVRelation(MallDetailRecommendTitleSectionVO2
                .Impl::class.java, MallDetailRecommendTitleSectionVHCreator(null, buryPointContextWrapper))
        // Two columns, vertical scrolling.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        val adapter2 = RvAdapter2(dataSet)
        val adapter = MallJDGoodHeaderFooterAdapter(adapter2, this)
        // Left and right inset rects mirror each other: 14dp on the outer side, 6dp on the inner
        // side and 10dp at the bottom. StaggerItemFilter decides which items get them.
        val decoration = StaggerDecoration(Rect(14.dp, 0, 6.dp, 10.dp), Rect(6.dp, 0, 14.dp, 10.dp), StaggerItemFilter(adapter, this))
        recyclerView.addItemDecoration(decoration)

        // Each position is handed to isCommentDivider.
        recyclerView.addItemDecoration(Divider.generalRvDividerM14(view.attachedContext, 1) { i ->
            isCommentDivider(adapter, i)
        })

        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
                .withAdapter(adapter)

        // Binds the data set to the inner adapter2, so changes in dataSet reach the list, while
        // the RecyclerView itself gets the outermost load-more adapter.
        Pandora.bind2RecyclerViewAdapter(dataSet.dataSet, adapter2)
        // Load-more stays disabled; recommendations come from one request, and haveNextPage is
        // ignored.
        loadMoreSupport?.enable(false)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = null
        recyclerView.adapter = loadMoreSupport?.adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The first non-zero dy sends the scroll event once.
                if (!scrollTracked && dy != 0) {
                    MotorLogManager.track("A_SC0432002492", Pair.create("id", goodId))
                    scrollTracked = true
                }

                // Title alpha is r = |top| / titleThreshold of item 0, clamped to 1. With
                // titleThreshold 900, a top of -450 gives 0.5 and -1200 gives 1. When item 0 is
                // not laid out, findViewByPosition returns null and the alpha keeps its last
                // value.
                val topView = recyclerView.layoutManager?.findViewByPosition(0)
                if (topView != null) {
                    val r = Math.abs(topView.top) / titleThreshold
                    L.d("devLog", "topView=" + topView.top + ",r = " + r)
                    view.setTitleAlpha(if (r > 1f) 1f else r)
                }
                offsetY += dy
                L.d("devLog", "onScrolled ," + "offsetY=" + offsetY + ",dy=" + dy)

                // The cast relies on the StaggeredGridLayoutManager set above. The first visible
                // position of the first span is checked against tabPosition[2], then [1]. For
                // example, with {0, 3, 10}, first 5 selects tab 1 and first 12 selects tab 2; an
                // empty array counts as position 0.
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                val firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null).takeIf { it.isNotEmpty() }
                val first = firstVisibleItemPositions?.get(0) ?: 0

                if (first >= dataSet.tabPosition[2]) {
                    view?.onScrollTabPosition(2)
                } else if (first >= dataSet.tabPosition[1]) {
                    view?.onScrollTabPosition(1)
                } else {
                    view?.onScrollTabPosition(0)

                }
            }
        })

        // A second listener, ScrollTabSyncListener, receives the same layout manager and this
        // presenter.
        recyclerView.addOnScrollListener(ScrollTabSyncListener(layoutManager, this))

        // CTR collection reads the live data set on each call.
        val ctrCollectListener = NormalCtrCollectListener { dataSet.dataSet }
        ctrRvPresenter = CtrRecyclerPresenter(recyclerView, ctrCollectListener,
                "P_SC0594", "A_SC0059002736", view.lifecycleCtr())

        val dataHandlerMap = ArrayMap<Class<*>, CtrDataHandler<*>>()
        // Each recommendation exposure is tagged with this page's goodId rather than the item's
        // id. Its type is chosen by item.isJD, and its location comes from getCtrLocation, which
        // gives -1 when data is null.
        dataHandlerMap[MallMainItemVO2.Impl::class.java] = object : CtrDataHandler<MallMainItemVO2.Impl>() {
            override fun handle(builder: CtrBuilder, data: MallMainItemVO2.Impl?) {
                builder.setRealityType("recommend_goods")
                builder.setTag("京东")
                builder.setGoodsId(goodId)
                val jD = data?.item?.isJD == true
                builder.setType(if (jD) "京东" else "淘宝")
                builder.setLocation(getCtrLocation(data))
            }
        }
        ctrRvPresenter?.appendCtrDataHandler(dataHandlerMap)
    }

    // 评论项与下一项都是评论时才画分割线
    private fun isCommentDivider(headerViewAdapter: MallJDGoodHeaderFooterAdapter, position: Int): Boolean {
        // Returns false only when the position lies past the header views and both its item and
        // the next item are comment VOs. For example, with one header, position 5 maps to item 4
        // and gives false if items 4 and 5 are comments. Position 0, out-of-range positions and
        // the last item all give true.
        val realPosition = position - headerViewAdapter.headerViewsCount
        return realPosition < 0 || realPosition >= dataSet.count || position <= 0 || realPosition >= dataSet.count - 1 ||
                dataSet.getDataByIndex(realPosition) !is MallDetailsSkuCommentVO2.Impl ||
                dataSet.getDataByIndex(realPosition + 1) !is MallDetailsSkuCommentVO2.Impl
    }

    /**
     * Fetches SKU data after the detail is bound. On success it clears the state view, starts the
     * user-info and recommendation requests, binds the SKU and queues autoplay. A null body
     * becomes a failure with code -100. Any failure shows an error view whose retry restarts from
     * requestDetail, so the detail is fetched again as well.
     */
    private fun requestSkuInfo() {
        val api = MallApi.Factory.getApi()

        class RequestSkuSubscriber : CommonRetrofitSubscriber<JDSkuServerBean>() {
            override fun onSuccess(sku: JDSkuServerBean?) {
                if (sku != null) {
                    view.dismissStateView()
                    queryUserInfo()
                    requestRecommendList()
                    // goodBean's skuId is passed as pic to the conversion, or an empty string when
                    // goodBean is null.
                    val pic = goodBean?.skuId ?: ""
                    bindSkuResult(sku, pic)
                    queueIdleAutoPlay()
                } else {
                    onFailure(RetrofitException(-100, "SKU返回为null"))
                }
            }

            override fun onFailure(e: RetrofitException?) {
                view?.showErrorView { requestDetail() }
            }
        }

        val subscriber = api.queryJDSkuInfo(goodId)
                .compose(RxSchedulers.applyFlowableIo())
        addDisposable(subscriber.subscribeWith(RequestSkuSubscriber()))
    }


    /**
     * Returns null without goodBean, and More.of receives that null. The description is a fixed
     * prefix plus the selected SKU's real price, or the good's hand price when no SKU is resolved;
     * the icon falls back the same way.
     */
    private fun buildShareConfig(): More.ShareConfig? {
        val goodBean = goodBean ?: return null
        val url = buildShareUrl()

        val skuInfoEntity = skuPresenter?.getShowSelectSkuInfo(goodBean.skuId)

        val title = goodBean.goodsName

        val desc = "全网最低价，到手只要¥" + (skuInfoEntity?.strRealPrice() ?: goodBean.strHandPrice())
        val iconUrl = skuInfoEntity?.image ?: goodBean.firstImg

        return More.ShareConfig(title, desc, iconUrl, url, null, 0)
    }

    /**
     * Creates an entity with 0 on demand, so a flag can be recorded even before queryUserInfo has
     * answered.
     */
    fun updateFavorite(flag: Int) {
        if (mallUserInfo == null) {
            mallUserInfo = MallUserGoodsEntity(0)
        }
        mallUserInfo?.setFavorite(flag)
    }

    /**
     * If any property group is still unselected, the sheet opens to finish the choice; otherwise
     * it acts like compareListener.
     */
    fun onCompareBtnClick() {
        val unSelectPropInfo = skuPresenter?.getFirstUnSelectPropInfo()

        if (unSelectPropInfo != null) {
            showSkuBottomSheet()
        } else {
            val showSelectSkuInfo = skuPresenter?.getShowSelectSkuInfo(goodBean?.skuId)
                    ?.takeIf { !it.stardardSkuId.isNullOrBlank() }

            if (showSelectSkuInfo != null) {
                MotorLogManager.track("A_SC0594003383", Pair.create("id", goodId))
                MallGoodCompareActivity.newInstance(view.attachedContext, goodId,
                        showSelectSkuInfo.image, goodBean?.goodsName ?: "", priceInfo ?: "",
                        showSelectSkuInfo.skuId, showSelectSkuInfo.stardardSkuId, showSelectSkuInfo.sourceType ?: "0")
            } else {
                buyNow(false)
            }
        }
    }

    /**
     * Logged-out users see favorite 0 and no request is sent. Logged-in users query with goodsId,
     * uid and channel "2". Success replaces mallUserInfo even with null and shows 0 in that case.
     */
    override fun queryUserInfo() {
        val userInfo: UserInfoEntity = IUserInfoHolder.userInfo
        if (!userInfo.hasLogin()) {
            view.notifyFavDisplay(0)
            return
        }

        val paths = LinkedHashMap<String, String>()
        paths["goodsId"] = goodId
        paths["uid"] = userInfo.uid.toString()
        paths["channel"] = "2"

        class UserInfoSubscriber : CommonRetrofitSubscriber<MallUserGoodsEntity>() {
            override fun onSuccess(data: MallUserGoodsEntity?) {
                super.onSuccess(data)
                mallUserInfo = data
                val f = data?.favorite ?: 0
                view.notifyFavDisplay(f)
            }

            override fun needInterceptFailureMsg(code: Int): Boolean {
                return true
            }
        }

        val api = MallApi.Factory.getApi()
        val subscriber = api.queryMallUserInfo(paths)
                .compose(RxSchedulers.applyFlowableIo())
        subscriber.subscribeWith(UserInfoSubscriber())?.let { addDisposable(it) }

    }

    /**
     * Starts the chain by showing loading and sending goodsId, plus uid when logged in. A response
     * counts only with a non-null body and a non-empty id; otherwise this method shows neither the
     * detail nor the error view. Failure shows the error view, and its retry calls this method
     * again.
     */
    override fun requestDetail() {
        view?.showLoadingView()

        val paths = LinkedHashMap<String, String>()
        paths["goodsId"] = goodId
        val userInfo: UserInfoEntity = IUserInfoHolder.userInfo
        if (userInfo.hasLogin()) {
            paths["uid"] = userInfo.uid.toString()
        }

        val api = MallApi.Factory.getApi()

        class RequestDetailSubscriber : CommonRetrofitSubscriber<GoodDetailBean>() {
            override fun onSuccess(goodBean: GoodDetailBean?) {
                if (goodBean != null && !goodBean.id.isNullOrEmpty()) {
                    val videoInfo: MallVideoInfo? = goodBean.videoInfo
                    // Videos without a cover get the good's first image.
                    if (videoInfo != null && videoInfo.coverUrl.isNullOrBlank()) {
                        videoInfo.coverUrl = goodBean.firstImg
                    }
                    this@MallJDGoodDetailPresenter.goodBean = goodBean

                    // Joins the service titles with "·", e.g. A, B, C give "A·B·C". A non-empty
                    // list overwrites any baseServiceInfo from the response.
                    goodBean.serviceList?.forEachIndexed { index, entity ->
                        if (index == 0) {
                            goodBean.baseServiceInfo = entity.title
                        } else {
                            goodBean.baseServiceInfo = goodBean.baseServiceInfo + "·" + entity.title
                        }
                    }
                    if (isFisrtRequsetInfo) {
                        isFisrtRequsetInfo = false
                        MallHistoryManager.SingleHolder.instance.saveHistoryAsync(goodBean.goodBeanToMallHistoryBean())
                    }

                    // goodBean is assigned before these calls because bindGoodDetail,
                    // requestSkuInfo and the SKU dialog all read it.
                    bindGoodDetail(goodBean)
                    requestSkuInfo()
                    view?.detailShow()
                }
            }

            override fun onFailure(e: RetrofitException?) {
                view?.showErrorView { requestDetail() }
            }
        }

        val subscriber = api.getMallJDGoodDetail(paths)
                .compose(RxSchedulers.applyFlowableIo())

        addDisposable(subscriber.subscribeWith(RequestDetailSubscriber()))
    }

    /**
     * Requests recommendations with goodBean's sourceType, which is null if the detail is not
     * loaded. Each non-null result is appended to the data set, and the CTR presenter is then
     * asked to collect items.
     */
    override fun requestRecommendList() {
        val api = MallApi.Factory.getApi()

        class RecommendSubscriber : PaginationRetrofitSubscriber5<List<MallItemEntity>>() {

            override fun haveNextPage(hasNextPage: Boolean) {
            }

            override fun onSuccess(data: List<MallItemEntity>?) {
                super.onSuccess(data)
                if (data != null) {
                    dataSet.appendRecommendInfo(data)
                    ctrRvPresenter?.collectItem()
                }
            }

            override fun needInterceptFailureMsg(code: Int): Boolean {
                return true
            }
        }

        val subscriber = api.queryMallRecommendGoods(goodId, goodBean?.sourceType)
                .compose(RxSchedulers.applyFlowableIo())

        subscriber.subscribeWith(RecommendSubscriber())?.let { addDisposable(it) }
    }

    /**
     * Builds the share config, which may be null, and shows the share panel on the activity
     * resolved from the view's context.
     */
    fun share(buryPointContext: BuryPointContextWrapper) {
        More.of(buildShareConfig(), buryPointContext)
                .show(ApplicationContext.getActivityContext(view.attachedContext))
    }

    fun showSkuBottomSheet() {
        skuBottomSheetDialog?.show(skuPresenter?.selectSkuPropList)
    }

    /**
     * Returns -1 for null; otherwise the data set gives the item's recommendation location.
     */
    fun getCtrLocation(impl: MallMainItemVO2.Impl?): Int {
        if (impl == null) {
            return -1
        }
        return dataSet.getRecDataCtrLocation(impl)
    }

    /**
     * Only stores the view; setup is deferred to bindGoodDetail. This must run before the first
     * detail response for the list to be set up at all.
     */
    fun initRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }


    /**
     * Sends a service message with the good's name, first image and price text. With no goodBean
     * the price becomes the string "null", because toString on a null receiver yields that text.
     */
    fun mallService() {
        ShoppingCartManager().sendMallServiceMessage(
                "https://wap.shop.example/mall/zyDetail?id=",
                goodBean?.goodsName,
                goodBean?.firstImg,
                goodBean?.spanDiscountsPrice().toString(),
                view.attachedContext)
    }

    fun onOrderBtnClick() {
        buyNow()
    }

    /**
     * Autoplay runs only on Wi-Fi with an activity that is neither finishing nor destroyed.
     * Returning false removes the idle handler after one run, so each queued handler tries
     * autoplay once.
     */
    private fun tryAutoPlayOnIdle(): Boolean {
        if (NetworkManager.getInstance().isWifi()) {
            val activity = view?.attachedContext as? Activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                dataSet.tryAutoPlay()
            }
        }
        return false
    }

    /**
     * Registers on the message queue of the calling thread and runs when that queue next goes
     * idle. Each successful SKU response queues one more handler.
     */
    private fun queueIdleAutoPlay() {
        val messageQueue = Looper.myQueue()
        messageQueue.addIdleHandler { tryAutoPlayOnIdle() }
    }
}
