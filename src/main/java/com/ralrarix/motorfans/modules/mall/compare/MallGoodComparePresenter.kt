/*
 * Shows the shops that sell the same good side by side and sends the user on to the chosen shop
 * through a JD or TB jumper. initRecycler sets up the list adapter, binds the detail header and
 * starts the list request. A buy click in a row stores that shop in selectedShop and then calls
 * buyNow, which picks the jumper from the shop's type. Both jumpers need the attached context to
 * be an AppCompatActivity. initAppBarLayout fades the bar as the header scrolls away.
 */
package com.ralrarix.motorfans.modules.mall.compare

import android.util.Pair
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CenterToast
import com.google.android.material.appbar.AppBarLayout
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mall.jumper.JDJumper
import com.ralrarix.motorfans.modules.mall.jumper.TBJumper
import com.ralrarix.motorfans.modules.mall.jumper.TBJumperListener
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class MallGoodComparePresenter(view: MallGoodCompareView,
                               private val compareDetail: MallCompareDetailBean)
    : BasePresenter<MallGoodCompareView>(view) {

    /**
     * Set only by the row buy click, just before buyNow. While it is null, buyNow falls through to
     * the unsupported-type toast.
     */
    private var selectedShop:MallCompareShopVO2?=null
    val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())

    fun buyNow() {
        // The TB check runs first, so a shop that passes both checks goes the TB way.
        if (selectedShop?.bean?.isCompareTB() == true) {//淘宝
            jumpToTaoBao()
        } else if (selectedShop?.bean?.isCompareJD() == true) {//京东
            jumpToJd()
        } else {
            CenterToast.showToast("不支持的跳转类型，请联系客服")
        }
    }

    private fun jumpToJd() {
        val ac = view.getAttachedContext()
        if (ac is AppCompatActivity) {
            // A missing jdSpuid is passed on as an empty string.
            JDJumper(compareDetail.goodId, selectedShop?.bean?.jdSpuid
                    ?: "", ac, null).start()
        } else {
            CenterToast.showToast("不支持的Activity类型")
        }

    }

    private fun jumpToTaoBao() {
        // links without a scheme get "https:" prepended
        val linkUrl = selectedShop?.linkUrl?.takeIf { it.startsWith("http") } ?: "https:" + selectedShop?.linkUrl
        val final = "$linkUrl&skuId=${compareDetail.goodSkuId}"
        val ac = view.getAttachedContext()
        if (ac is AppCompatActivity) {
            // Each callback first calls super and then sends a tracking event. Both failure
            // callbacks send the same event id and are told apart by apptype 1011 or 1012.
            TBJumper(compareDetail.goodId, final, ac, object : TBJumperListener() {
                override fun bindClose() {
                    super.bindClose()
                    MotorLogManager.track("A_SC0432002495")
                }

                override fun bindDone() {
                    super.bindDone()
                    MotorLogManager.track("A_SC0432002494")
                }

                override fun bindFailed(code: Int, msg: String?) {
                    super.bindFailed(code, msg)
                    MotorLogManager.track("S_00000000000082", Pair.create("apptype","1011"), Pair.create("code", "$code"), Pair.create("msg", msg))
                }

                override fun bindSuccess() {
                    super.bindSuccess()
                    MotorLogManager.track("S_00000000000120")
                }
                override fun jumpFailed(code: Int, msg: String?) {
                    super.bindFailed(code, msg)
                    MotorLogManager.track("S_00000000000082", Pair.create("apptype","1012"), Pair.create("code", "$code"), Pair.create("msg", msg ?: ""))
                }
            }).start()
        } else {
            CenterToast.showToast("不支持的Activity类型")
        }
    }

    fun initRecycler(recyclerView: RecyclerView) {
        // Links the Impl item type to its view holder creator, so each added Impl row is drawn by
        // it and reports its buy clicks here.
        dataSet.registerDVRelation(MallCompareShopVO2.Impl::class.java, MallCompareShopVHCreator(object : MallCompareShopItemInteract {
            override fun onBuyClick(pos: Int, data: MallCompareShopVO2) {
                MotorLogManager.track("A_SC0593003208", Pair.create("id", data.goodId), Pair.create("type", if (data.bean.isCompareTB()) "淘宝" else "京东"))
                this@MallGoodComparePresenter.selectedShop = data
                this@MallGoodComparePresenter.buyNow()
            }
        }))
        val adapter = RvAdapter2(dataSet)
        // Binds the data set to the adapter, so later addAll calls show up in the list.
        Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The header is bound before the request starts, so it is visible while the list is still
        // loading.
        bindDetail()
        queryGoodList()
    }

    fun queryGoodList() {
        view.showLoadingView()
        val d = MallApi.Factory.getApi()
                .queryMallCompareList(compareDetail.goodId, compareDetail.goodStandard, compareDetail.goodSkuId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<MallCompareBean>>() {
                    // Each bean becomes a row. The row whose id equals the detail's goodId is
                    // flagged, so the current good can be marked among the shops.
                    override fun onSuccess(data: List<MallCompareBean>?) {
                        this@MallGoodComparePresenter.view.dismissStateView()
                        // A null or empty result leaves the list empty, but the loading view is
                        // still dismissed.
                        if (!data.isNullOrEmpty()) {
                            this@MallGoodComparePresenter.dataSet.addAll(data.map {
                                MallCompareShopVO2.Impl(it, it.id == compareDetail.goodId)
                            })
                        }
                    }

                    override fun onFailure(e: RetrofitException?) {
                        // The retry calls queryGoodList again, which shows the loading view and
                        // sends a new request.
                        this@MallGoodComparePresenter.view.showErrorView {
                            queryGoodList()
                        }
                    }
                })
        // Hands the subscription to addDisposable when one is returned.
        d?.run { addDisposable(this) }
    }

    private fun bindDetail() {
        view.bindData(compareDetail)
    }

    fun initAppBarLayout(appBarLayout: AppBarLayout) {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { barLayout, verticalOffset ->
            val headerHeight = view.getHeaderHeight()
            // Skips the update while the header height is zero, which avoids dividing by zero. For
            // example, an offset of -150 with a 300 px header gives an alpha of 0.5.
            if (headerHeight.toFloat() > 0) {
                view.setBarAlpha(Math.abs(verticalOffset) / headerHeight.toFloat())
            }
        })
    }

}
