/*
 * Builds the new-motorcycle sale page as one root data set made of five sub-sets: shortcuts,
 * banner, recommended brands and two recommended goods rows. The root set is handed to the view at
 * construction. A refresh comes from composeFresh or from a location change. It cancels pending
 * requests, fills the shortcut row at once, then asks the view for the province and city and
 * starts four separate requests with them. Each result handler rewrites only its own sub-set
 * inside a transaction: clear, add at most one item, end silently, then notify once, so a failed
 * or empty response leaves that section empty rather than stale.
 */
package com.ralrarix.motorfans.modules.newcar

import android.text.TextUtils

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.ab.KingIconRes
import com.ralrarix.motorfans.api.carport.sale.NewCarSaleApi
import com.ralrarix.motorfans.business.ad.AdListPresenter
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.entity.base.BrandEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.home.vh.BrandListVo
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto
import com.ralrarix.motorfans.modules.home.top.entity.HomeTopItem
import com.ralrarix.motorfans.modules.home.vo.IndexTopicKingVoImpl
import com.ralrarix.motorfans.modules.newcar.widget.NcRecommendGoodVO2
import com.ralrarix.motorfans.modules.newcar.widget.NcRecommendGoodsVO2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class NewMotorSalePresenter(view: Contract.View) :
    BasePresenter<Contract.View>(view),
    Contract.Presenter {
    /**
     * Root set the view mounts; the five sub-sets below are attached to it in init, and each fetch
     * changes only its own sub-set.
     */
    override val dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>> =
        PandoraWrapperRvDataSet(Pandora.wrapper())

    /**
     * After any fetch below runs, each of these sub-sets holds either one view object for its
     * whole section or nothing.
     */
    val dsShortCut: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    val dsBanner: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    val dsRecommendBrands: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    val dsRecommendGoods1: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    val dsRecommendGoods2: RealDataSet<DataSet.Data<*, *>> = Pandora.real()

    /**
     * Built with "120" and used only by fetchRecommendBrands, which merges the brand request with
     * ads through its loadSameData.
     */
    var brandAdListPresenter: AdListPresenter =
        AdListPresenter("120").apply {
            this.setEnableNullOrEmptyBodyMergeAd(true)
        }

    /**
     * The view gets the root set before the sub-sets are attached, so it holds the same object
     * that every later fetch fills.
     */
    init {
        view.onDataSetMounted(dataSet)
        dataSet.addSub(dsShortCut)
        dataSet.addSub(dsBanner)
        dataSet.addSub(dsRecommendBrands)
        dataSet.addSub(dsRecommendGoods1)
        dataSet.addSub(dsRecommendGoods2)

        // Any location change triggers a full refresh; the two callback arguments are ignored
        // because composeFresh asks the view for the location again.
        view.registerLocationChangedListener { _, _ ->
            composeFresh()
        }
    }

    /**
     * Requests the ad flow for "52" with the chosen province and city names. It keeps only entries
     * whose isUseful is true, sorts them by position and shows them as a single banner item.
     */
    private fun fetchBanner(
        province: ChooseAddressVO2Impl,
        city: ChooseAddressVO2Impl
    ) {
        val flowable =
            AdListPresenter.getAdFlow(
                "52",
                1,
                20,
                province.name,
                city.name,
                ""
            )

        // getAdFlow may return null; then no request is made and the banner section keeps what it
        // had.
        flowable ?: return

        addDisposable(
            flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<List<AdInfoBean>>() {
                    override fun onNext(t: List<AdInfoBean>) {
                        // Results that arrive when the view is gone are dropped without touching
                        // the data set.
                        view ?: return

                        val filtered = mutableListOf<AdInfoBean>().apply {
                            for (item in t) {
                                if (item.isUseful) {
                                    this.add(item)
                                }
                            }
                        }

                        dataSet.run {
                            startTransaction()

                            dsBanner.clearAllData()

                            // Sorting is skipped for zero or one entry; for positions 3, 1, 2 the
                            // order becomes 1, 2, 3.
                            if (filtered.size > 1) {
                                filtered.sortWith(PositionComparator)
                            }

                            // If every ad was filtered out, the banner section stays cleared.
                            if (filtered.isNotEmpty()) {
                                dsBanner.add(AdBannerListVO2.Impl("52",
                                    filtered))
                            }

                            // The transaction ends without its own notification and a single
                            // notifyChanged follows, so the clear and the add are reported
                            // together.
                            endTransactionSilently()
                            notifyChanged()
                        }
                    }

                    // Errors leave the banner section as it was, unlike the other fetches, which
                    // clear their section on failure.
                    override fun onError(t: Throwable) {

                    }

                    override fun onComplete() {

                    }

                })
        )
    }

    /**
     * Combines the recommended-brands request with ads for the location, turning each ad into a
     * brand with BrandOuterTransform. At most the first five brands are shown as one list item.
     */
    private fun fetchRecommendBrands(
        province: ChooseAddressVO2Impl,
        city: ChooseAddressVO2Impl
    ) {
        val flowable =
            NewCarSaleApi.Factory.getApi().newMotorSaleRecommendBrands()

        addDisposable(
            brandAdListPresenter.loadSameData(
                flowable,
                null,
                null,
                province.name,
                city.name,
                BrandOuterTransform(),
                object : CommonRetrofitSubscriber<List<BrandEntity>>() {
                    // A failed request clears the brand section instead of keeping brands from an
                    // earlier location.
                    override fun onFailure(ex: RetrofitException?) {
                        dataSet.run {
                            startTransaction()

                            dsRecommendBrands.clearAllData()

                            endTransactionSilently()
                            notifyChanged()
                        }
                    }

                    override fun onSuccess(data: List<BrandEntity>?) {
                        dataSet.run {

                            startTransaction()

                            dsRecommendBrands.clearAllData()

                            // A null or empty list leaves the section cleared.
                            data?.takeIf { it.isNotEmpty() }?.run {
                                val innerList = data.run {
                                    // Five or more brands are cut to the first five: with 8
                                    // brands, brands 0 to 4 are shown; with 3 brands, all 3 are
                                    // shown.
                                    if (size >= 5) subList(0, 5)
                                    else this
                                }

                                innerList?.run {
                                    val listVo = BrandListVo().apply {
                                        this.brandList = this@run
                                    }
                                    dsRecommendBrands.add(listVo)
                                }
                            }

                            endTransactionSilently()
                            notifyChanged()
                        }
                    }

                })
        )
    }

    /**
     * Requests recommended sale cars with "2" for the location and wraps up to ten of them as
     * SubsidyImpl items in one row with its own background and title images. This is the only
     * fetch that clears view?.ptr's refreshing flag.
     */
    private fun fetchRecommendGoods1(
        province: ChooseAddressVO2Impl,
        city: ChooseAddressVO2Impl
    ) {
        addDisposable(
            NewCarSaleApi.Factory.getApi()
                .newMotorSaleRecommendGoods(province.name, city.name, "2")
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object :
                    CommonRetrofitSubscriber<List<SaleCarEntity>>() {
                    override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                        return true
                    }

                    override fun onFailure(ex: RetrofitException?) {
                        super.onFailure(ex)

                        dataSet.run {
                            startTransaction()

                            dsRecommendGoods1.clearAllData()

                            endTransactionSilently()
                            notifyChanged()
                        }

                        // Runs after the data set update, so the refreshing flag is cleared on
                        // failure as well as on success.
                        view?.ptr?.isRefreshing = false
                    }

                    override fun onSuccess(t: List<SaleCarEntity>?) {
                        super.onSuccess(t)

                        dataSet.run {
                            startTransaction()

                            dsRecommendGoods1.clearAllData()

                            // A null or empty list leaves the section cleared, and no row is
                            // added.
                            t?.takeIf {
                                it.isNotEmpty()
                            }?.let { list ->
                                NcRecommendGoodsVO2.Impl(
                                    R.drawable.nc_img_bg_gebt,
                                    R.drawable.nc_img_text_gebt,
                                    list.map {
                                        // At most ten items are kept: 15 cars give 10 items, 4
                                        // cars give 4.
                                        NcRecommendGoodVO2.SubsidyImpl(it)
                                    }.take(10))
                            }?.let {
                                dsRecommendGoods1.add(it)
                            }

                            endTransactionSilently()
                            notifyChanged()
                        }

                        view?.ptr?.isRefreshing = false
                    }
                })
        )
    }

    /**
     * Builds the query map for the search request and shows up to ten results as BargainImpl items
     * in one row with its own images.
     */
    private fun fetchRecommendGoods2(
        province: ChooseAddressVO2Impl,
        city: ChooseAddressVO2Impl
    ) {
        val params = mutableMapOf<String, String>()

        // TextUtils.isEmpty treats null and "" alike, so a missing province or city name is left
        // out of the query instead of being sent empty.
        if (!TextUtils.isEmpty(province.name))
            params.set("provinceName", province.name)

        if (!TextUtils.isEmpty(city.name))
            params.set("cityName", city.name)
        // type and sortBy are always sent, whatever the location.
        params.set("type", "1")
        params.set("sortBy", "9")


        addDisposable(
            NewCarSaleApi.Factory.getApi()
                .getNewYKJSaleSearchListV2(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object :
                    CommonRetrofitSubscriber<SaleListDto>() {
                    override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                        return true
                    }

                    // A failed request clears this row; unlike fetchRecommendGoods1, it leaves
                    // view?.ptr untouched.
                    override fun onFailure(ex: RetrofitException?) {
                        super.onFailure(ex)

                        dataSet.run {
                            startTransaction()

                            dsRecommendGoods2.clearAllData()

                            endTransactionSilently()
                            notifyChanged()
                        }
                    }

                    override fun onSuccess(t: SaleListDto?) {
                        super.onSuccess(t)

                        dataSet.run {
                            startTransaction()

                            dsRecommendGoods2.clearAllData()

                            // t or its list may be null; either one, or an empty list, leaves the
                            // section cleared.
                            t?.list?.takeIf {
                                it.isNotEmpty()
                            }?.let { list ->
                                NcRecommendGoodsVO2.Impl(
                                    R.drawable.nc_img_hcdj,
                                    R.drawable.nc_img_text_hcdj,
                                    list.map {
                                        // Only the first ten results are wrapped into the row; 12
                                        // results give 10 items.
                                        NcRecommendGoodVO2.BargainImpl(it)
                                    }.take(10))
                            }?.let {
                                dsRecommendGoods2.add(it)
                            }

                            endTransactionSilently()
                            notifyChanged()
                        }
                    }
                })
        )
    }

    /**
     * Builds five fixed shortcut entries with icons from KingIconRes and replaces the shortcut
     * section with one IndexTopicKingVoImpl. It needs no network or location, so the row appears
     * before any request finishes.
     */
    private fun loadShortCut() {
        val list = mutableListOf<HomeTopItem>()
        KingIconRes.run {
            list.add(HomeTopItem("排行榜",
                rank, "", "排行榜", ""))
            list.add(HomeTopItem("经销商",
                agency, "", "经销商", ""))
            list.add(HomeTopItem("租摩托",
                rental, "", "租摩托", ""))
            list.add(HomeTopItem("二手摩托",
                secondHand, "", "二手摩托", ""))
            list.add(HomeTopItem("骑行装备",
                mall, "", "骑行装备", ""))
        }

        dataSet.run {
            startTransaction()

            dsShortCut.clearAllData()
            dsShortCut.add(
                IndexTopicKingVoImpl(list)
            )

            endTransactionSilently()
            notifyChanged()
        }
    }

    /**
     * Cancels pending requests from an earlier refresh before starting new ones, so old responses
     * are not delivered into the newly cleared sections.
     */
    override fun composeFresh() {
        disposeAllApiRequest()

        loadShortCut()

        // The four fetches start only once the view supplies a province and city; the disposable
        // that useLocation returns, if any, is tracked with the others so the next refresh cancels
        // it too.
        view.useLocation { province, city ->
            fetchBanner(province, city)
            fetchRecommendBrands(province, city)
            fetchRecommendGoods1(province, city)
            fetchRecommendGoods2(province, city)
        }?.let {
            addDisposable(it)
        }
    }
}
