/*
 * Drives the mall good detail screen: requestDetail runs three requests together (detail, service
 * list, SKU info), each of which falls back to an empty value on error, then on the main thread
 * binds the detail into dataSet and loads the user's favorite state and the recommended goods.
 * Binding the detail also builds the RecyclerView adapters and scroll listeners through
 * setupRecyclerView, so initRecyclerView has to be called before a detail arrives. When prop info
 * is present, SKU data creates a SkuPresenter and a bottom sheet dialog, and both share dataSet
 * and pandoraDataSet with the list. Buying checks login and account binding, reports the user to
 * the backend, shows a one-second dialog and then opens the good's link through AlibcTrade.
 */
package com.ralrarix.motorfans.modules.mall.detail

import android.os.Looper
import android.os.MessageQueue
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.http.factory.ApiManager
import com.zenderen.android.log.L
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.ApplicationContext
import com.zenderen.android.util.CenterToast
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.zenderen.base.utils.GridSpanUtil
import com.fenrovio.alibc.AlibcJump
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
import com.ralrarix.motorfans.modules.carbarn.home.vh.MotorCardVO
import com.ralrarix.motorfans.modules.carbarn.sale.HeaderFooterAdapterExt
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoImgItemVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoImgItemVO2
import com.ralrarix.motorfans.modules.ctr.NormalCtrCollectListener
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mall.AliBcAccount
import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean
import com.ralrarix.motorfans.modules.mall.detail.bean.MallDetailResultEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.MallServiceEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.PropInfoEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuResultEntity
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailTitleVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailTitleVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailVideoBannerItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailVideoBannerVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailVideoBannerVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuItemVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuPropItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuPropVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuPropVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuRvItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuRvVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuRvVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuTitleSectionItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuTitleSectionVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuTitleSectionVO2
import com.ralrarix.motorfans.modules.mall.vh.MallDetailRecommendTitleSectionVHCreator
import com.ralrarix.motorfans.modules.mall.vh.MallDetailRecommendTitleSectionVO2
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemItemInteract
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVHCreator
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVO2
import com.ralrarix.motorfans.net.NetStatusWatcherCompact
import com.ralrarix.motorfans.spdao.DayNightDao
import com.ralrarix.motorfans.util.ImageUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class MallGoodDetailPresenter(
        private val goodId: String,
        view: IView) : BasePresenter<IView>(view), IMallPresenter {
    /**
     * Set in setupRecyclerView around the header/footer adapter and disabled right after, so
     * scrolling to the end never triggers paging.
     */
    var loadMoreSupport: LoadMoreSupport? = null
    /**
     * Created on the first showTaoBaoHint and reused afterwards, so the amounts it shows are those
     * of goodBean at the moment it was created.
     */
    private var jumpingDialog: MallGoTaoBaoDialog? = null
    private var skuBottomSheetDialog: MallSkuBottomSheetDialog? = null
    /**
     * Created the first time the service row is tapped with a non-empty service list, then reused
     * with that same list.
     */
    private var promiseDialog: MallDetailPromiseBottomDialog? = null

    /**
     * Built in initSkuPresenter only when the SKU response carries prop info; otherwise it stays
     * null and every `skuPresenter?.` call in this class is skipped.
     */
    private var skuPresenter: SkuPresenter? = null

    private var skuResult: SkuResultEntity? = null
    /**
     * The context cast gives null when the view is not attached to an AppCompatActivity, and that
     * null is passed on to the data set.
     */
    val dataSet = MallGoodDetailDataSet(view.attachedContext as? AppCompatActivity, goodId)
    var goodBean: GoodDetailBean? = null
    var mallUserInfo: MallUserGoodsEntity? = null

    private var ctrPresenter: CtrRecyclerPresenter? = null
    /**
     * The same instance is handed to SkuPresenter, so SKU selection and the list work on one
     * Pandora data set.
     */
    private val pandoraDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>> = PandoraRealRvDataSet(Pandora.real())
    /**
     * Guards the first-scroll tracking event so it is sent at most once for each presenter.
     */
    private var scrollTracked = false
    /**
     * Scroll distance over which the title fades in: 300 dp in pixels. If it comes to 900 px, a
     * first row scrolled up by 450 px gives alpha 0.5.
     */
    private val titleFadeDistance = Utility.dip2px(300f).toFloat()

    /**
     * Stays null until initRecyclerView is called; bindGoodDetail skips all list setup while it is
     * null.
     */
    private var recyclerView: RecyclerView? = null

    fun initRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * 点击图片，选中对应的SKU
     */
    fun notifyImageSelect(index: Int, imgUrl: String) {
        // Walks the SKU rows in dataSet.skuData order and picks the first item whose non-empty
        // image equals imgUrl; the return stops after that first match, so only one prop is
        // selected even if several rows use the same image.
        dataSet.skuData.forEach {
            if (it is MallDetailSkuRvVO2.Impl) {
                val targets = it.itemList.filter {
                    it.propInfoValue.image?.isNotEmpty() == true && it.propInfoValue.image == imgUrl
                }

                if (targets.isNotEmpty()) {
                    skuPresenter?.handlerData(targets[0], true)
                    return
                }
            }
        }
    }

    /**
     * Running sum of every dy seen by the first scroll listener; here it is only written and
     * logged.
     */
    var offsetY = 0

    override fun requestDetail() {
        view?.showLoadingView()

        // zip emits once, after all three sources have emitted. Because each builder resumes with
        // a fallback value on error, a single failed request still produces a combined result;
        // onError is reached only by failures outside those sources.
        addDisposable(
                Flowable.zip(
                        buildGoodDetailFlowable(),
                        buildServiceListFlowable(),
                        buildSkuInfoFlowable(),
                        Function3<GoodDetailBean, List<MallServiceEntity>, SkuResultEntity, MallDetailResultEntity> { detail, services, sku ->
                            MallDetailResultEntity().apply {
                                goodDetailBean = detail
                                serviceList = services
                                skuResultEntity = sku
                            }
                        }
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSubscriber<MallDetailResultEntity>() {
                            override fun onComplete() {

                            }

                            override fun onNext(t: MallDetailResultEntity?) {
                                // The detail fallback carries a null id. A failed detail request
                                // shows the error view with a retry, so nothing is bound and the
                                // other requests are not started.
                                t?.goodDetailBean?.takeIf {
                                    it.id.isNullOrEmpty().not()

                                }?.run {
                                    view?.dismissStateView()
                                    goodBean = this
                                    bindGoodDetail(this)
                                    queryUserInfo()
                                    requestRecommendList()
                                    // Copied onto the bound bean after binding, so the service
                                    // row's onItemClick can later read the services from goodBean.
                                    goodBean!!.serviceList = t.serviceList
                                } ?: view?.showErrorView(object : StateView.OnRetryClickListener {
                                    override fun onRetryClick() {
                                        requestDetail()
                                    }
                                })

                                // SKU setup runs only after a detail was bound in this same
                                // result; a SKU result without prop info, including one from a
                                // failed request, leaves skuPresenter and the SKU dialog unset.
                                t?.skuResultEntity?.takeIf {
                                    goodBean != null && it.propInfo.isNullOrEmpty().not()
                                }?.run {
                                    skuResult = t.skuResultEntity
                                    // Order matters: autoSelectSingleSku inside initSkuPresenter
                                    // reads dataSet.skuData, so the SKU info has to be bound
                                    // first, and initSkuDialog force-unwraps skuPresenter, so the
                                    // presenter has to exist before the dialog.
                                    dataSet.bindSkuInfo(t.skuResultEntity!!)
                                    initSkuPresenter()
                                    initSkuDialog()
                                }
                            }

                            override fun onError(t: Throwable?) {
                                // Reached only for errors the fallbacks do not absorb; retry
                                // reruns all three requests.
                                view?.showErrorView(object : StateView.OnRetryClickListener {
                                    override fun onRetryClick() {
                                        requestDetail()
                                    }
                                }
                                )
                            }

                        })
        )
    }

    private fun bindGoodDetail(bean: GoodDetailBean)
    {
        // Uses the night or day explain image URL. Only a URL that contains "?" is parsed for a
        // size; any other URL, or a failed parse, falls back to {1.0, 0.8695}. The scale is the
        // second element over the first, so {750, 500} gives 0.667 and the fallback gives 0.8695.
        val size = (if (DayNightDao.isNight()) bean.energyUsedExplainBlack else bean.energyUsedExplainWhite)?.takeIf {
            it.contains("?")
        }?.run {
            ImageUtil.getImageSize(this) ?: floatArrayOf(1.0f, 0.8695f)
        } ?: floatArrayOf(1.0f, 0.8695f)

        // Runs on each successful detail bind; the ratio is passed to DetailInfoVHCreator as
        // skuBannerScale.
        recyclerView?.let {
            setupRecyclerView(it, size[1] / size[0])
        }


        dataSet.addDetailInfo(bean, null)

        // The live hint dialog appears only when the double live return scale is positive; zero or
        // a negative value shows nothing.
        if (bean.doubleLiveReturnEnergyScale() > 0) {
            val liveHintDialog = MallLiveHintDialog(view.attachedContext, bean)
            liveHintDialog.show()
        }

        // The order button label comes straight from the detail's buttonText.
        view.notifyOrderBtnInfo(bean.buttonText)
        tryAutoPlayWhenIdle()
    }

    /**
     * 主线程空闲时，WiFi下自动播放
     */
    private fun tryAutoPlayWhenIdle() {
        // Returning false removes the handler after its first run, so autoplay is tried once, when
        // the main queue first goes idle after binding, and only while on Wi-Fi.
        Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler {
            if (NetStatusWatcherCompact.isWifi()) {
                dataSet.tryAutoPlay()
            }
            false
        })
    }

    private fun showSkuBottomSheet() {
        // Passes the current selection so the sheet matches choices made in the list; nothing is
        // shown until initSkuDialog has created the dialog.
        skuBottomSheetDialog?.show(skuPresenter?.selectSkuPropList)
    }

    override fun requestRecommendList() {
        // Loads a single page of recommendations; haveNextPage is ignored and
        // needInterceptFailureMsg returns true for every result code.
        addDisposable(MallApi.Factory.getApi().queryMallRecommendGoods(goodId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : PaginationRetrofitSubscriber5<List<MallItemEntity>>() {
                    override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                        return true
                    }

                    override fun onSuccess(data: List<MallItemEntity>?) {
                        super.onSuccess(data)
                        data?.run {
                            // The items are appended first and then the CTR presenter collects
                            // them, so new rows enter exposure tracking; before setupRecyclerView
                            // the presenter is null and nothing is collected.
                            dataSet.appendRecommendInfo(data)
                            ctrPresenter?.collectItem()
                        }
                    }

                    override fun haveNextPage(result: Boolean) {
                    }

                })
        )
    }

    override fun queryUserInfo() {
        val userInfo = IUserInfoHolder.userInfo

        // A logged-out user gets favorite state 0 with no request.
        if (userInfo.hasLogin().not()) {
            view.notifyFavDisplay(0)
            return
        }

        val params = mutableMapOf<String, String>()
        params["goodsId"] = goodId
        params["uid"] = userInfo.uid.toString()
        addDisposable(MallApi.Factory.getApi().queryMallUserInfo(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<MallUserGoodsEntity?>() {
                    override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                        return true
                    }

                    override fun onSuccess(data: MallUserGoodsEntity?) {
                        super.onSuccess(data)
                        mallUserInfo = data
                        // A null response shows favorite state 0; the entity is kept so actionFav
                        // can update it later.
                        view.notifyFavDisplay(data?.favorite ?: 0)
                    }


                })
        )
    }

    /**
     * Sends status as given. On success the local entity is updated before the display refresh, so
     * the icon shows the new status; a failed request leaves both untouched.
     */
    override fun actionFav(status: Int) {
        val uid = IUserInfoHolder.userInfo.uid
        addDisposable(ApiManager.getApi().addFavorite(status, uid, "mall_goods", goodBean?.id)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<String?>() {
                    override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                        return true
                    }
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        updateFavoriteStatus(status)
                        view?.notifyFavDisplay(mallUserInfo?.favorite ?: 0)
                    }
                })
        )
    }

    /**
     * 显示淘宝授权的指引
     */
    private fun showTaoBaoGrant() {
        // Done tracks an event and starts bindTaoBao; close only tracks an event.
        view?.attachedContext?.let {
            TaoBaoGrantDialog(it, object : TaoBaoGrantDialog.ActionListener {
                override fun onDoneClick() {
                    MotorLogManager.track("A_SC0432002494")
                    bindTaoBao()
                }

                override fun onCloseClick() {
                    MotorLogManager.track("A_SC0432002495")
                }
            }).show()
        }

    }

    /**
     * Needs an activity context, otherwise it does nothing. With an active Alibc login it goes
     * straight to OAuth with the app uid; without one it shows the Alibc login first and goes to
     * OAuth only on success, while a login failure is ignored.
     */
    fun bindTaoBao() {
        val activity = ApplicationContext.getActivityContext(view.attachedContext)
        if (activity != null) {
            val instance = AlibcLogin.getInstance()
            if (instance.isLogin) {
                val uid = IUserInfoHolder.userInfo.uid
                AlibcJump.jump2OAuth(uid.toString(), activity)
            } else {
                AlibcLogin.getInstance().showLogin(object : AlibcLoginCallback {
                    override fun onSuccess(code: Int, openId: String?, userNick: String?) {
                        val uid = IUserInfoHolder.userInfo.uid
                        AlibcJump.jump2OAuth(uid.toString(), activity)
                    }

                    override fun onFailure(code: Int, msg: String?) {}
                })
            }
        }
    }

    override fun bindLiveUserInfo() {
        val api = MallApi.Factory.getApi()
        val uid = IUserInfoHolder.userInfo.uid
        // Runs once the account is known to be bound; only a successful report leads on to the
        // hint dialog and then the jump.
        addDisposable(api.bindLiveUserInfo(goodId, uid.toString())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Void?>() {
                    override fun onSuccess(data: Void?) {
                        super.onSuccess(data)
                        showTaoBaoHint()
                    }
                })
        )
    }

    private fun showTaoBaoHint() {
        // Does nothing without a loaded detail. The dialog is shown, a one-second timer fires on
        // the main thread, dismisses it and calls jumpToTaoBao. The timer's disposable is
        // registered, so disposing the presenter cancels a jump that is still pending.
        goodBean?.let {
            if (jumpingDialog == null) {
                jumpingDialog = MallGoTaoBaoDialog(view.attachedContext,
                        MallGoTaoBaoInfoEntity(it.strRemitAmount(), it.extendInfo?.strCouponAmount()))
            }
            jumpingDialog?.show()
            Flowable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        jumpingDialog?.dismiss()
                        jumpToTaoBao()
                    }.run {
                        addDisposable(this)
                    }
        }


    }

    private fun jumpToTaoBao() {


        goodBean?.run {
            // Tracks the good id, or an empty string when the id is null.
            MotorLogManager.track("S_00000000000119", Pair("id", this.id ?: ""))
            // Auto open type with native-open failure set to the download mode, and a custom back
            // URL scheme for returning to the app.
            val alibcShowParams = AlibcShowParams()
            alibcShowParams.openType = OpenType.Auto
            alibcShowParams.clientType = "taobao"
            alibcShowParams.backUrl = "alisdk://"
            alibcShowParams.nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD
            val activity = ApplicationContext.getActivityContext(view?.attachedContext)

            // A link that does not start with "http" has "https:" put in front, so a
            // protocol-relative link starting with "//" gains the https scheme.
            var linkUrlStr = linkUrl
            if (linkUrlStr == null || linkUrlStr.startsWith("http").not())
                linkUrlStr = "https:$linkUrl"

            // Without an activity context nothing is opened; both trade callbacks ignore the
            // result.
            activity?.let {
                AlibcTrade.openByUrl(it,
                        "trade",
                        linkUrlStr,
                        null,
                        WebViewClient(),
                        WebChromeClient(),
                        alibcShowParams,
                        null,
                        null,
                        object : AlibcTradeCallback {
                            override fun onTradeSuccess(result: AlibcTradeResult?) {}

                            override fun onFailure(code: Int, msg: String?) {}
                        })


            }
        } ?: CenterToast.showToast("商品信息为空!")
    }


    /**
     * 去购买
     */
    fun buyNow() {
        // Joins the selected prop value names with "/", so selections "Red" and "XL" become
        // "Red/XL" for the tracking "con" field; with nothing selected it stays empty.
        val sb = StringBuilder()
        skuPresenter?.selectSkuPropList?.forEach {
            if (sb.isEmpty()) {
                sb.append(it.propInfoValue.name)
            } else {
                sb.append("/")
                        .append(it.propInfoValue.name)
            }
        }
        MotorLogManager.track("A_SC0432002493", Pair.create("id", goodId), Pair.create("con", sb.toString()))
        val userInfo = IUserInfoHolder.userInfo
        if (userInfo.hasLogin()) {
            // The bind check answers through a callback: a bound account goes to bindLiveUserInfo,
            // an unbound one to the grant dialog. The returned disposable is only registered when
            // it is not null.
            AliBcAccount.hasBindAccount(userInfo.uid.toString()) {
                if (it) {
                    // 已经绑定淘宝账号
                    bindLiveUserInfo()
                } else {
                    showTaoBaoGrant()
                }
            }?.let {
                addDisposable(it)
            }
        } else {
            // A logged-out user is sent to login and nothing else happens; buying has to be
            // started again afterwards.
            view?.attachedContext?.run {
                Utility.startLogin(this)
            }
        }
    }

    private fun updateFavoriteStatus(status: Int) {
        // Creates an entity with favorite 0 when the user query never produced one, so the new
        // status has somewhere to be stored.
        if (null == mallUserInfo) {
            mallUserInfo = MallUserGoodsEntity(0)
        }
        mallUserInfo?.setFavorite(status)
    }

    private fun initSkuDialog() {
        // The takeIf keeps this to one dialog per presenter. The force unwraps depend on
        // requestDetail, which calls this only after a detail is bound and initSkuPresenter has
        // run. The buy action calls buyNow, and a prop tap in the sheet is mirrored into the list
        // through dataSet.isSelectSku.
        skuResult?.takeIf {
            skuBottomSheetDialog == null
        }?.run {
            skuBottomSheetDialog = MallSkuBottomSheetDialog(view.attachedContext,
                    goodBean!!,
                    skuPresenter!!,
                    skuResult!!,
                    {
                        buyNow()
                    }, { propItemVo ->
                run {
                    dataSet.isSelectSku(propItemVo)
                }
            })
        }
    }

    private fun initSkuPresenter() {
        skuResult?.also {
            // The listener keeps the list in step with the selection: each change recomputes the
            // title price info, and image notifications switch the banner to the prop's image.
            skuPresenter = SkuPresenter(it, dataSet, pandoraDataSet)
            skuPresenter?.registerSelectChangedCallBack(object : OnSkuChangeListener {
                override fun onSelectPropChanged(list: java.util.ArrayList<BaseSkuItemVo>, skuInfo: SkuInfoEntity?) {
                    goodBean?.run {
                        dataSet.updateDetailTitlePriceInfo(this, list, skuInfo)
                    }
                }

                override fun unSelectFirstPropInfoAfterAction(propInfoEntity: PropInfoEntity?) {

                }

                override fun notifyImageSelect(baseSkuItemVo: BaseSkuItemVo, select: Boolean) {
                    goodBean?.run {
                        dataSet.displaySingleBannerInfo(this, baseSkuItemVo.propInfoValue.image, select)
                    }
                }

            })

            // An initial pass with no item and false, then single-value rows are preselected.
            skuPresenter?.handlerData(null, false)
            autoSelectSingleSku()
        }
    }

    private fun autoSelectSingleSku() {
        // Selects the only item of any SKU row that has exactly one item with a null or empty
        // image. A row with one value and no image gets preselected; a row whose single value has
        // an image, or a row with two values, is left to the user.
        dataSet.skuData.forEach {
            (it as? MallDetailSkuRvVO2.Impl)?.run {
                val currentSkuList = itemList

                currentSkuList?.forEach {
                    it.run {
                        if (propInfoValue.image?.isEmpty() != false && currentSkuList.size == 1) {
                            skuPresenter?.handlerData(it, true)
                        }
                    }

                }
            }
        }
    }

    private fun buildGoodDetailFlowable(): Flowable<GoodDetailBean> {
        val param = LinkedHashMap<String, String>()
        param["goodsId"] = goodId
        val userInfo = IUserInfoHolder.userInfo
        // uid is sent only for a logged-in user.
        if (userInfo.hasLogin()) {
            param["uid"] = userInfo.uid.toString()
        }
        // Unwraps the response data. Any error, including a null data field that Flowable.just
        // rejects, becomes a bean with a null id, which onNext treats as a failed load.
        return MallApi.Factory.getApi().getMallGoodDetail(param)
                .flatMap { Flowable.just(it.data) }
                .onErrorResumeNext(Flowable.just(GoodDetailBean(id = null)))
    }

    private fun buildServiceListFlowable(): Flowable<List<MallServiceEntity>> {
        val param = LinkedHashMap<String, String>()
        param["goodsId"] = goodId
        // Falls back to an empty list, which leaves the service row's dialog unreachable.
        return MallApi.Factory.getApi().queryBaseServiceList(param)
                .flatMap { Flowable.just(it.data) }
                .onErrorResumeNext(Flowable.just(listOf<MallServiceEntity>()))
    }

    private fun buildSkuInfoFlowable(): Flowable<SkuResultEntity> {
        val param = LinkedHashMap<String, String>()
        param["goodsId"] = goodId
        // Falls back to an empty SkuResultEntity; onNext then skips SKU setup unless it carries
        // prop info.
        return MallApi.Factory.getApi().querySkuInfo(param)
                .flatMap { Flowable.just(it.data) }
                .onErrorResumeNext(Flowable.just(SkuResultEntity()))
    }

    /**
     * Registers one view-holder creator per VO class on dataSet, builds the two-column grid and
     * adapters, attaches the scroll listeners and starts CTR tracking. Each creator gets its own
     * callback object, defined just above its registration.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView, skuBannerScale: Float) {

        val videoBannerCallback = object : DetailVideoBannerItemInteract {
            override fun onSingleSkuClick(skuImage: String, imageView: ImageView) {
                // Opens the image viewer on just the tapped SKU image, starting at index 0.
                ImageActivity.startSelf(view.attachedContext, imageView, arrayListOf(skuImage), 0, false)
            }

        }

        dataSet.registerDVRelation(DetailVideoBannerVO2.Impl::class.java,
                DetailVideoBannerVHCreator(videoBannerCallback))


        val detailInfoCallback = object : DetailInfoItemInteract {
            override fun navigate2Coupon() {
                MotorLogManager.track("A_SC0059002729", Pair.create("id", goodId))
                buyNow()
            }

            override fun onRemitClick() {
                // The remit hint is shown only for goods without extendInfo.
                goodBean?.takeIf {
                    it.extendInfo == null
                }?.run {
                    MotorLogManager.track("A_SC0432002757", Pair.create("id", goodId))
                    RemitHintDialog(view.attachedContext).showDialog()
                }
            }
        }
        dataSet.registerDVRelation(DetailInfoVO2.Impl::class.java,
                DetailInfoVHCreator(detailInfoCallback, skuBannerScale))


        val skuCallback = object : MallDetailSkuRvItemInteract {
            override fun onItemClick(propRvVo: MallDetailSkuRvVO2, propItemVo: MallDetailSkuItemVO2) {
                // Items that cannot be edited ignore taps. Otherwise the selection is flipped in
                // the list first, then passed to the SKU presenter, and the tracked selection
                // string is built from the presenter's updated list together with the row's prop
                // name.
                if (!propItemVo.canEdit) {
                    return
                }

                propItemVo.let {
                    val toSelect: Boolean = !propItemVo.isSelect
                    dataSet.isSelectedSku(propRvVo, it, toSelect)//切换选中状态
                    skuPresenter?.handlerData(it, toSelect)

                    val sb = StringBuilder()
                    skuPresenter?.selectSkuPropList?.forEach {
                        if (sb.isEmpty()) {
                            sb.append(it.propInfoValue.name)
                        } else {
                            sb.append("/")
                                    .append(it.propInfoValue.name)
                        }
                    }

                    MotorLogManager.track("A_SC0204002974", Pair.create("id", goodId),
                            Pair.create("con", sb.toString()),
                            Pair.create("type", propRvVo.propInfoEntity.name))
                }
            }
        }
        dataSet.registerDVRelation(MallDetailSkuRvVO2.Impl::class.java,
                MallDetailSkuRvVHCreator(skuCallback))

        //sku
        val skuBarCallback = object : MallDetailSkuTitleSectionItemInteract {
            override fun onItemClick() {
                showSkuBottomSheet()
            }

        }

        dataSet.registerDVRelation(MallDetailSkuTitleSectionVO2.Impl::class.java,
                MallDetailSkuTitleSectionVHCreator(skuBarCallback))

        //sku
        val skuPropCallback = object : MallDetailSkuPropItemInteract {
            override fun navigate2Energy() {
                MotorLogManager.track("A_SC0432002509", Pair.create("id", goodId))
                WebActivityStarter.startMallOrderFindWeb(view.attachedContext)
            }

            override fun onItemClick() {
                // Opens the promise dialog only when the bound detail has a non-empty service
                // list.
                goodBean?.serviceList?.takeIf {
                    it.isNullOrEmpty().not()
                }?.run {
                    if (promiseDialog == null) {
                        promiseDialog = MallDetailPromiseBottomDialog(view.attachedContext, this)
                    }
                    promiseDialog?.show()

                    MotorLogManager.track("A_SC0059002865", Pair.create("id", goodId))
                }
            }
        }

        dataSet.registerDVRelation(MallDetailSkuPropVO2.Impl::class.java,
                MallDetailSkuPropVHCreator(skuPropCallback))


        // Passed as null to the title, detail image and recommend title creators.
        val titleHeaderAdapter = null

        //title
        dataSet.registerDVRelation(DetailTitleVO2.Impl::class.java,
                DetailTitleVHCreator(titleHeaderAdapter))
        //detail banner
        dataSet.registerDVRelation(SaleDetailInfoImgItemVO2.Impl::class.java,
                SaleDetailInfoImgItemVHCreator(titleHeaderAdapter))


        val interact = object : MallMainItemItemInteract {
            // Opens another detail screen for the recommended good and reports the click to the
            // CTR presenter; nothing happens without a context.
            override fun onItemClick(itemVO2: MallMainItemVO2) {
                if (view.attachedContext != null) {
                    MotorLogManager.track("A_SC0059002730",
                            Pair.create("id", goodId),
                            Pair.create("recom_id", itemVO2.item.id))
                    MallGoodDetailActivity.newInstance(view.attachedContext, itemVO2.item.id)

                    ctrPresenter?.onCtrClick(itemVO2.item)
                }

            }
        }
        val creator = MallMainItemVHCreator(interact)
        dataSet.registerDVRelation(MallMainItemVO2.Impl::class.java,
                creator)


        //mall recommend section title
        dataSet.registerDVRelation(MallDetailRecommendTitleSectionVO2.Impl::class.java,
                MallDetailRecommendTitleSectionVHCreator(titleHeaderAdapter,
                        BuryPointContextWrapper.createDefault()))

        // Two spans per row; the span of each position is decided in makeFullSpanExt below.
        val lm = GridLayoutManager(view.attachedContext, 2, GridLayoutManager.VERTICAL, false)


        val innerAdapter = RvAdapter2(dataSet)
        val compatAdapter = object : HeaderFooterAdapterExt(innerAdapter) {
            override fun makeFullSpanExt() {
                GridSpanUtil.makeGridFullSpan(recyclerView, object : GridSpanUtil.SpanSizeCallback {
                    // Headers, footers and every non-recommendation row take both spans; only
                    // recommendation items take one, so they sit two per row.
                    override fun getSpanSize(manager: GridLayoutManager?, lookup: GridLayoutManager.SpanSizeLookup?, i: Int): Int {
                        val type = getItemViewType(i)

                        // 头部、尾部占满整行
                        if (type == HeaderFooterAdapter.TYPE_HEADER || type == HeaderFooterAdapter.TYPE_FOOTER) {
                            return 2
                        }

                        val any: Any? = dataSet.getDataByIndex(i)
                        if (any is MallMainItemVO2.Impl) {
                            return 1
                        }
                        return 2
                    }

                })
            }
        }

        // Pandora forwards dataSet changes to the inner adapter, while the RecyclerView is given
        // the load-more wrapper around the header/footer adapter.
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView).withAdapter(compatAdapter)

        Pandora.bind2RecyclerViewAdapter(dataSet.dataSet, innerAdapter)
        loadMoreSupport?.enable(false)

        recyclerView.layoutManager = lm
        // With the item animator removed, dataSet updates redraw rows without animation.
        recyclerView.itemAnimator = null
        recyclerView.adapter = loadMoreSupport?.adapter ?: titleHeaderAdapter


        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // The first non-zero vertical scroll is tracked once.
                if (scrollTracked.not() && dy != 0) {
                    MotorLogManager.track("A_SC0432002492", Pair.create("id", goodId))
                    scrollTracked = true
                }

                val topView = recyclerView.layoutManager?.findViewByPosition(0)
                topView?.let {
                    // Title alpha is |top of position 0| / titleFadeDistance, capped at 1: a top
                    // of -450 px over 900 px gives 0.5. Once position 0 is off screen and
                    // detached, findViewByPosition returns null and the alpha keeps its last
                    // value.
                    val r = abs(it.top) / titleFadeDistance

                    L.e("detailDev", "topView=${it.top},r = $r")

                    val f = if (r > 1) 1.0f else r


                    view.setTitleAlpha(f)
                }
                offsetY += dy
                Log.e("detailDev", "onScrolled ,offsetY=$offsetY,dy=$dy")
                // GridLayoutManager extends LinearLayoutManager, so this cast matches the manager
                // set above.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()


                // Thresholds are checked from the highest tab down: with tabPosition entries 1 and
                // 2 at 5 and 12, first visible position 7 selects tab 1 and 12 selects tab 2.
                if (firstVisibleItemPosition >= dataSet.tabPosition[2]) {
                    this@MallGoodDetailPresenter.view?.onScrollTabPosition(2)
                } else if (firstVisibleItemPosition >= dataSet.tabPosition[1]) {
                    this@MallGoodDetailPresenter.view?.onScrollTabPosition(1)
                } else {
                    this@MallGoodDetailPresenter.view?.onScrollTabPosition(0)
                }


            }
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Play or pause is decided by dataSet from the first visible position on every
                // scroll event.
                val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                dataSet.checkIfPlayOrPauseVideo(firstVisibleItemPosition)
            }
        })

        // CTR tracking reads dataSet.dataSet lazily through the listener with this page's ids;
        // MotorCardVO items get their own handler.
        ctrPresenter = CtrRecyclerPresenter(recyclerView, NormalCtrCollectListener {
            dataSet.dataSet
        }, "P_SC0432", "A_SC0059002736")
        val ctrItemTypeMap = ArrayMap<Class<*>, Any>()
        ctrItemTypeMap[MotorCardVO::class.java] = MotorCardCtrHandler()
        ctrPresenter?.appendCtrDataHandler(ctrItemTypeMap)
    }

    /**
     * Built from a fixed base, the detail path and the good id.
     */
    private fun buildShareUrl(): String = with(StringBuilder("https://wap.shop.example")) {
        append("/mall/detail")
        append("?id=${goodBean?.id}")
        toString()
    }

    private fun buildShareConfig(): More.ShareConfig? {
        // Null when no detail is loaded. The price is goodsPrice for goods without extendInfo and
        // the discounted price otherwise; the image is the first rotation image's 600 URL.
        return goodBean?.let {
            val url = buildShareUrl()
            val price = if (it.extendInfo == null) it.goodsPrice else it.strDiscountsPrice()
            More.ShareConfig(it.goodsName,
                    "全网最低价，到手只要¥$price",
                    it.rotationImg?.get(0)?.imgUrl600,
                    url,
                    null,
                    0)
        }
    }

    fun share(buryPointContext: BuryPointContextWrapper) {
        val more = More.of(buildShareConfig(), buryPointContext)
        // The config may be null when no detail has loaded.
        more.show(ApplicationContext.getActivityContext(view.attachedContext))
    }

    fun onOrderBtnClick() {
        // An unselected prop opens the SKU sheet to pick it; with no unselected prop, or no SKU
        // presenter at all, the order goes straight to buyNow.
        skuPresenter?.getFirstUnSelectPropInfo()?.let {
            showSkuBottomSheet()
        } ?: kotlin.run {
            buyNow()
        }


    }

}
