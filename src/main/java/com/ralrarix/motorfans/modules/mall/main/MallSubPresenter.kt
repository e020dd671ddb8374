/*
 * Presenter for a mall sub-tab selected by navigationId. It merges ad, king-list and brand
 * requests into one top-info object for the view, and loads two further banner slots only when
 * navigationId is "-1". It also pages through the item list using the shared params map and the
 * page counter. Failed top-info requests become empty lists so the merge still reaches the view.
 * Click and exposure records for king items go to CtrRecyclerPresenter, and any exceptions there
 * are ignored.
 */
package com.ralrarix.motorfans.modules.mall.main

import android.annotation.SuppressLint
import android.text.TextUtils
import com.zenderen.android.constant.C
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.api.mall.dto.MallHomeKingEntity
import com.ralrarix.motorfans.api.mall.dto.MallSubMergeEntity
import com.ralrarix.motorfans.business.ad.AdListPresenter
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.entity.mall.MallBrandEntity
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber5
import com.ralrarix.motorfans.util.LocationManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import org.reactivestreams.Publisher

class MallSubPresenter(
    view: SubContract.View,
    private val navigationId: String
) : BasePresenter<SubContract.View>(view), SubContract.Presenter {

    /**
     * Query map reused by every fetchSubList call: init sets the fixed keys and each fetch
     * overwrites "page".
     */
    val params: MutableMap<String, String> = mutableMapOf()

    /**
     * Page number that fetchSubList requests; only haveNextPage(true) increments it, and error
     * leaves it unchanged.
     */
    var page: Int = 1

    /**
     * Fixed list query: 20 items per page for this navigationId, with the same order settings on
     * every request.
     */
    init {
        params["limit"] = 20.toString()
        params["navigationId"] = navigationId
        params["orderType"] = "1"
        params["orderSort"] = "2"
    }

    @SuppressLint("CheckResult")
    override fun zipFetchTopInfo() {
        // zip emits only once all three flows have emitted. Ad, brand and king flows all fall back
        // to empty lists, so an error in one of them does not keep displayTopInfo from being called.
        addDisposable(
                Flowable.zip(
                        /*首页黄金广告位信息*/
                        createAdFlow().onErrorResumeNext(Flowable.just(mutableListOf())),

                        /*king list*/
                        queryKingFlow(),

                        /*mall brands*/
                        queryBrandFlow(),
                        TopInfoCombiner.instance
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSubscriber<MallSubMergeEntity?>() {
                            // Gets the one merged entity built by TopInfoCombiner after all three
                            // flows have emitted.
                            override fun onNext(t: MallSubMergeEntity?) {
                                view.displayTopInfo(t)
                            }

                            // Errors are not passed on, so the view simply gets no displayTopInfo
                            // call.
                            override fun onError(t: Throwable?) {

                            }

                            override fun onComplete() {

                            }

                        })
        )
        // Both banner loads start alongside the zip and do not wait for it; each returns at once
        // unless navigationId is "-1".
        loadComplexBanner()
        loadSmallBanner()
    }

    /**
     * 商城->精选 下面的广告开始
     */
    private fun loadComplexBanner() {
        // Only the "-1" tab shows the complex banner; other tabs never call displayComplexBanner.
        if (navigationId != "-1") {
            return
        }
        // Slot "126"; if getAdFlow returns null nothing is subscribed and the view is not called.
        AdListPresenter.getAdFlow("126")?.let { flow ->
            addDisposable(flow.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSubscriber<List<AdInfoBean>>() {
                        override fun onComplete() {

                        }

                        override fun onNext(it: List<AdInfoBean>?) {
                            // Null or empty input gives null to the view. Otherwise the isUseful
                            // items are kept in ascending displayOrder, for example orders 3 and 1
                            // become [1, 3]. If none are useful, the view gets an empty list, not
                            // null.
                            val adPortalList: MutableList<AdInfoBean>? = it?.takeIf { it.isNotEmpty() }?.let {
                                val resultList = mutableListOf<AdInfoBean>()
                                for (i in it.indices) {
                                    if (it[i].isUseful) {
                                        resultList.add(it[i])
                                    }
                                }
                                // Lists of zero or one item are already in order, so sorting is
                                // skipped.
                                if (resultList.size > 1) {
                                    resultList.sortWith(Comparator { o1, o2 -> o1.displayOrder.compareTo(o2.displayOrder) })
                                }
                                resultList
                            }
                            view.displayComplexBanner(adPortalList)
                        }

                        // Ad errors are ignored and the banner area is not updated.
                        override fun onError(t: Throwable) {
                        }

                    }))
        }
    }

    /**
     * Same flow as loadComplexBanner, but for slot "125" and displaySmallBanner.
     */
    private fun loadSmallBanner() {
        if (navigationId != "-1") {
            return
        }
        AdListPresenter.getAdFlow("125")?.let { flow ->
            addDisposable(flow.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSubscriber<List<AdInfoBean>>() {
                        override fun onComplete() {

                        }

                        override fun onNext(it: List<AdInfoBean>?) {
                            // Same filtering as the complex banner: null for missing or empty
                            // input, otherwise useful items sorted by displayOrder.
                            val adPortalList: MutableList<AdInfoBean>? = it?.takeIf { it.isNotEmpty() }?.let {
                                val resultList = mutableListOf<AdInfoBean>()
                                for (i in it.indices) {
                                    if (it[i].isUseful) {
                                        resultList.add(it[i])
                                    }
                                }
                                if (resultList.size > 1) {
                                    resultList.sortWith(Comparator { o1, o2 -> o1.displayOrder.compareTo(o2.displayOrder) })
                                }
                                resultList
                            }
                            view.displaySmallBanner(adPortalList)
                        }

                        override fun onError(t: Throwable) {
                        }

                    }))
        }
    }


    /**
     * For the "-1" tab this asks for slot "65" with 1, 20 and the cached province and city. A null
     * flow, and every other tab, gets a single empty list so zip can still emit.
     */
    private fun createAdFlow(): Flowable<List<AdInfoBean>> {
        return if (navigationId == "-1") {
            AdListPresenter.getAdFlow(
                    "65",
                    1,
                    20,
                    LocationManager.getInstance().locationCache.province,
                    LocationManager.getInstance().locationCache.cityName,
                    null
            ) ?: Flowable.just(mutableListOf())
        } else {
            Flowable.just(mutableListOf())
        }
    }

    /**
     * @return mall brand entity list flow
     */
    private fun queryBrandFlow(): Flowable<ArrayList<MallBrandEntity>> {
        // Brands are requested by navigationId alone; any error becomes one empty ArrayList, so
        // the zip is not blocked.
        return MallApi.Factory.getApi().queryBrandList(mutableMapOf("navigationId" to navigationId))
                .flatMap(BrandListMapper.instance)
                .onErrorResumeNext(Flowable.just(arrayListOf()))
    }

    /**
     * King list flow
     */
    private fun queryKingFlow(): Flowable<List<MallHomeKingEntity>> {
        // King items are requested with 10 and the navigationId; errors become an empty list for
        // the same zip reason.
        return MallApi.Factory.getApi().mallKingList(10, navigationId)
                .flatMap(KingListMapper.instance)
                .onErrorResumeNext(Flowable.just(mutableListOf()))
    }

    /**
     * Turns a brand Result into one ArrayList: a success code passes the value on cast to
     * ArrayList, any other code gives an empty list. A single lazily created instance is shared.
     */
    class BrandListMapper private constructor() : Function<Result<List<MallBrandEntity>>, Publisher<out ArrayList<MallBrandEntity>>> {
        companion object {
            val instance: BrandListMapper by lazy { BrandListMapper() }
        }

        override fun apply(it: Result<List<MallBrandEntity>>): Publisher<out ArrayList<MallBrandEntity>> {
            return if (TextUtils.equals(it.code, C.http.HTTP_SUCCESS_STR)) {
                Flowable.just(it.value as ArrayList<MallBrandEntity>)
            } else {
                Flowable.just(ArrayList())
            }
        }
    }

    /**
     * Same as BrandListMapper for king items, except the value is passed on without a cast.
     */
    class KingListMapper private constructor() : Function<Result<List<MallHomeKingEntity>>, Publisher<out List<MallHomeKingEntity>>> {
        companion object {
            val instance: KingListMapper by lazy { KingListMapper() }
        }

        override fun apply(it: Result<List<MallHomeKingEntity>>): Publisher<out List<MallHomeKingEntity>> {
            return if (TextUtils.equals(it.code, C.http.HTTP_SUCCESS_STR)) {
                Flowable.just(it.value)
            } else {
                Flowable.just(arrayListOf())
            }
        }
    }

    /**
     * Wraps the ad, king and brand lists in that order, which is the order zip passes its three
     * sources.
     */
    class TopInfoCombiner private constructor() : Function3<List<AdInfoBean>, List<MallHomeKingEntity>, ArrayList<MallBrandEntity>, MallSubMergeEntity> {

        companion object {
            val instance: TopInfoCombiner by lazy {
                TopInfoCombiner()
            }
        }

        override fun apply(t1: List<AdInfoBean>, t2: List<MallHomeKingEntity>, t3: ArrayList<MallBrandEntity>): MallSubMergeEntity {
            return MallSubMergeEntity(t1, t2, t3)
        }

    }

    /**
     * Each call loads the page held in the page field. Calling again before haveNextPage has
     * advanced it asks for the same page again.
     */
    override fun fetchSubList() {
        // toMap copies params, so later changes to page do not affect a request already sent.
        params["page"] = page.toString()
        addDisposable(
                MallApi.Factory.getApi().getNavMallList(params.toMap())
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(object : PaginationRetrofitSubscriber5<List<MallItemEntity>?>() {

                            // Null data reaches the view not at all; the page passed is the one
                            // just loaded.
                            override fun onSuccess(data: List<MallItemEntity>?) {
                                super.onSuccess(data)
                                data?.also {
                                    view.displayMallList(it, page)
                                }
                            }

                            // The view is given the page before it is advanced; only a true result
                            // moves page on to the next number.
                            override fun haveNextPage(result: Boolean) {
                                view.haveNextPage(page, result)
                                if (result) {
                                    page++
                                }
                            }

                            // The failed page is reported and page is not advanced, so the next
                            // call retries it.
                            override fun onFailure(e: RetrofitException?) {
                                super.onFailure(e)
                                view.error(page)
                            }

                        })
        )
    }

    /**
     * Records one king-item click; any exception from conversion or caching is swallowed.
     */
    fun updateKingClickTimes(item: MallHomeKingEntity) {
        try {
            CtrRecyclerPresenter.singleCacheClickItems(item.convert2CtrBuilder())
        } catch (e: Exception) {

        }
    }

    /**
     * Every item is converted before the batch is cached, so one failing conversion drops the
     * whole batch.
     */
    fun updateKingCtrLog(list: MutableList<MallHomeKingEntity>) {
        try {
            val resultList: MutableList<CtrBuilder> = mutableListOf()
            for (i in list.indices) {
                resultList.add(list[i].convert2CtrBuilder())
            }
            CtrRecyclerPresenter.singleCacheCtrItems(resultList)
        } catch (e: Exception) {

        }
    }
}
