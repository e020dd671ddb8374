package com.ralrarix.motorfans.business.ad

import android.os.Looper
import android.os.MessageQueue
import android.util.Pair
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.business.ad.config.PageClient
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.business.bean.ClientPageVO
import com.ralrarix.motorfans.data.advertisement.AdActionPresenter
import com.ralrarix.motorfans.data.advertisement.AdExposureCtr
import com.ralrarix.motorfans.data.advertisement.CtrExposureBridge
import com.ralrarix.motorfans.data.advertisement.IBaseCtrEvent
import com.ralrarix.motorfans.util.LocationManager
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitSubscriber
import com.zenderen.android.http.RxSchedulers
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * The ads of a page (its client page id): which slots the stored ad config gives the page, one
 * request per slot to the server, merged into one list.
 *
 * As an instance it serves one list: loadData merges each later page with its ads (rows of
 * AdBannerListVO2.Impl at the ads' positions); the first page comes without ads, which
 * firstLoadDataWhenIdle then fetches once the main thread is idle and puts into the bound data set.
 * The ads shown are logged (exposure) as the list comes to rest.
 */
class AdListPresenter(@PageClient private val pageClient: String) {

    private var actionPresenter: AdActionPresenter? = null
    private var dataSet: DataSet? = null
    private var enableNullOrEmptyBodyMergeAd = false
    private val requests = CompositeDisposable()

    /** The ad request parameters of a first page loaded without its ads, until they are fetched. */
    private var pendingFirstPage: FirstPage? = null
    private var idleHandler: MessageQueue.IdleHandler? = null

    private class FirstPage(val limit: Int?, val provinceName: String?, val cityName: String?)

    /** When true, loadSameData shows the ads even when the content is null or empty. */
    fun setEnableNullOrEmptyBodyMergeAd(enable: Boolean) {
        enableNullOrEmptyBodyMergeAd = enable
    }

    /** Binds the list whose ads are logged when shown and that firstLoadDataWhenIdle fills (first call only). */
    fun bindRecyclerView(recyclerView: RecyclerView, dataSet: DataSet) {
        if (actionPresenter != null) return
        this.dataSet = dataSet
        actionPresenter = AdActionPresenter().also {
            it.attachRecyclerView(recyclerView, object : CtrExposureBridge {
                override fun getExposureData(actionPresenter: AdActionPresenter, posList: List<Int>): List<IBaseCtrEvent>? =
                        exposureOf(posList)
            })
        }
    }

    private fun exposureOf(posList: List<Int>): List<IBaseCtrEvent>? {
        val ds = dataSet ?: return null
        val events = ArrayList<IBaseCtrEvent>()
        posList.filter { it >= 0 && it < ds.count }.forEach { pos ->
            val item = ds.getItem(pos)
            if (item is AdBannerListVO2) {
                item.banners.filter { !it.isHasShow }.forEach { bean ->
                    bean.saveThisShow()
                    events.add(AdExposureCtr(bean.ctrContentList))
                }
            }
        }
        return events
    }

    /**
     * Loads a page of content. Page 1 (or no page) comes alone and its ads wait for
     * firstLoadDataWhenIdle; a later page waits for its ads too and comes merged to
     * callBack.dataWashFinished (without ads: as a plain answer).
     */
    @JvmOverloads
    fun <T> loadData(
            originalFlow: Flowable<Result<T>>,
            callBack: AdNextPageRetrofitSubscriber<T>,
            page: Int? = null,
            limit: Int? = null,
            provinceName: String? = null,
            cityName: String? = null
    ): Disposable {
        if (page == null || page <= 1) {
            pendingFirstPage = if (pageClient.isBlank()) null else FirstPage(limit, provinceName, cityName)
            return originalFlow.compose(RxSchedulers.applyFlowableIo()).subscribeWith(callBack)
        }
        val ads = if (pageClient.isBlank()) null else getAdFlow(pageClient, page, limit, provinceName, cityName)
                ?: return originalFlow.compose(RxSchedulers.applyFlowableIo()).subscribeWith(callBack)
        return Flowable.zip(originalFlow.subscribeOn(Schedulers.io()), ads, AdResultPairer<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<Pair<Result<T>, List<AdInfoBean>>>() {
                    override fun onNext(t: Pair<Result<T>, List<AdInfoBean>>) {
                        val result = t.first
                        val useful = t.second.filter { it.isUseful }
                        if (useful.isEmpty() || result == null || !isSuccess(result) || result.value == null) {
                            callBack.onNext(result)
                            return
                        }
                        val rows = callBack.onWashData(result.value) ?: ArrayList()
                        callBack.dataWashFinished(insertAd(rows, useful), result.value, useful, result.ext)
                    }

                    override fun onError(t: Throwable?) {
                        callBack.onError(t)
                    }

                    override fun onComplete() {
                        callBack.onComplete()
                    }
                })
    }

    /**
     * Fetches the ads of the first page loaded by loadData once the main thread is idle, and puts
     * them into the bound data set at their positions. Does nothing when no first page waits.
     */
    fun firstLoadDataWhenIdle() {
        val first = pendingFirstPage ?: return
        pendingFirstPage = null
        idleHandler?.let { Looper.myQueue().removeIdleHandler(it) }
        val handler = MessageQueue.IdleHandler {
            idleHandler = null
            val flow = getAdFlow(pageClient, 1, first.limit, first.provinceName, first.cityName)
            if (flow != null) {
                requests.add(flow.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSubscriber<List<AdInfoBean>>() {
                            override fun onNext(t: List<AdInfoBean>) {
                                insertIntoBoundDataSet(t.filter { it.isUseful })
                            }

                            override fun onError(t: Throwable?) {
                            }

                            override fun onComplete() {
                            }
                        }))
            }
            false
        }
        idleHandler = handler
        Looper.myQueue().addIdleHandler(handler)
    }

    /**
     * Loads a list whose ads become items of the same kind (by transform) and are put in at their
     * positions; the merged list comes to callBack as a plain answer. Without ads (or on a failed
     * answer) the answer is passed on as it is.
     */
    fun <T> loadSameData(
            originalFlow: Flowable<Result<List<T>>>,
            page: Int?,
            limit: Int?,
            provinceName: String?,
            cityName: String?,
            transform: AdOuterTransform<T>,
            callBack: RetrofitSubscriber<List<T>>
    ): Disposable {
        val ads = if (pageClient.isBlank()) null else getAdFlow(pageClient, page, limit, provinceName, cityName)
                ?: return originalFlow.compose(RxSchedulers.applyFlowableIo()).subscribeWith(callBack)
        return Flowable.zip(originalFlow.subscribeOn(Schedulers.io()), ads, AdResultPairer<List<T>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<Pair<Result<List<T>>, List<AdInfoBean>>>() {
                    override fun onNext(t: Pair<Result<List<T>>, List<AdInfoBean>>) {
                        val result = t.first
                        val useful = t.second.filter { it.isUseful }
                        if (useful.isEmpty() || result == null || !isSuccess(result)
                                || (result.value.isNullOrEmpty() && !enableNullOrEmptyBodyMergeAd)) {
                            callBack.onNext(result)
                            return
                        }
                        val merged = ArrayList<T>(result.value ?: emptyList())
                        useful.sortedBy { it.position }.forEachIndexed { index, bean ->
                            val item = transform(bean)
                            val at = bean.position + index - 1
                            when {
                                at >= merged.size -> merged.add(item)
                                at < 0 -> merged.add(0, item)
                                else -> merged.add(at, item)
                            }
                        }
                        result.value = merged
                        callBack.onNext(result)
                    }

                    override fun onError(t: Throwable?) {
                        callBack.onError(t)
                    }

                    override fun onComplete() {
                        callBack.onComplete()
                    }
                })
    }

    /** Puts the ads into the rows: one banner row per position (1-based among the content rows). */
    private fun insertAd(rows: MutableList<DataSet.Data<*, *>>, ads: List<AdInfoBean>): MutableList<DataSet.Data<*, *>> {
        adRows(ads).forEachIndexed { index, (position, vo) ->
            val at = position + index - 1
            when {
                at >= rows.size -> rows.add(vo)
                at < 0 -> rows.add(0, vo)
                else -> rows.add(at, vo)
            }
        }
        return rows
    }

    private fun adRows(ads: List<AdInfoBean>): List<kotlin.Pair<Int, AdBannerListVO2.Impl>> =
            ads.groupBy { it.position }.toSortedMap().map { (position, list) ->
                position to AdBannerListVO2.Impl(pageClient, list.sortedBy { it.sortField ?: 0 })
            }

    @Suppress("UNCHECKED_CAST")
    private fun insertIntoBoundDataSet(ads: List<AdInfoBean>) {
        val ds = dataSet ?: return
        if (ads.isEmpty()) return
        adRows(ads).forEachIndexed { index, (position, vo) ->
            val at = (position + index - 1).coerceIn(0, ds.count)
            when (ds) {
                is PandoraRealRvDataSet<*> -> (ds as PandoraRealRvDataSet<DataSet.D<*, *>>).add(at, vo)
                is PandoraWrapperRvDataSet<*> -> {
                    if (ds.count == 0) return
                    val last = minOf(at, ds.count - 1)
                    val holder = (ds as PandoraWrapperRvDataSet<DataSet.D<*, *>>).retrieveAdapterByDataIndex2<DataSet.D<*, *>>(last)
                            ?: return
                    val sub = holder.first as? RealDataSet<DataSet.D<*, *>> ?: return
                    sub.add(holder.second + (at - last), vo)
                }
            }
        }
        ds.notifyChanged()
    }

    private fun isSuccess(result: Result<*>): Boolean =
            com.zenderen.android.constant.C.http.HTTP_SUCCESS_STR == result.code

    fun onDestroy() {
        idleHandler?.let { Looper.myQueue().removeIdleHandler(it) }
        idleHandler = null
        pendingFirstPage = null
        requests.clear()
        actionPresenter?.onDestroy()
        actionPresenter = null
        dataSet = null
    }

    companion object {

        /**
         * The page's ads, or null when the stored ad config gives the page no slot (the caller then
         * loads its content without ads). A failed request counts as no ads, so the merged list
         * still comes.
         */
        @JvmStatic
        @JvmOverloads
        fun getAdFlow(
                @PageClient pageClient: String,
                page: Int? = null,
                limit: Int? = null,
                provinceName: String? = null,
                cityName: String? = null,
                essayId: String? = null
        ): Flowable<List<AdInfoBean>>? {
            val slots = AdClient.getInstance().getCurrentAdList(pageClient, page, limit)
            if (slots.isNullOrEmpty()) return null
            val common = buildParams(pageClient, provinceName, cityName, page, limit)
            val requests = slots.map { slot ->
                val params = ArrayMap<String, String>(common)
                slot.refreshCount?.let { params["refreshCount"] = it }
                addSlotParams(pageClient, params, slot, essayId)
                fetchAdList(params).subscribeOn(Schedulers.io())
            }
            return if (requests.size == 1) requests[0]
            else Flowable.zipIterable(requests, AdListMerger, false, Flowable.bufferSize())
        }

        private fun buildParams(pageClient: String, provinceName: String?, cityName: String?,
                                page: Int?, limit: Int?): ArrayMap<String, String> {
            val params = ArrayMap<String, String>()
            if (provinceName.isNullOrBlank()) {
                val cache = LocationManager.getInstance().locationCache
                cache.province?.let { params["provinceName"] = it }
                cache.cityName?.let { params["cityName"] = it }
            } else {
                params["provinceName"] = provinceName
                cityName?.let { params["cityName"] = it }
            }
            params["clientPage"] = pageClient
            page?.let { params["page"] = it.toString() }
            limit?.let { params["limit"] = it.toString() }
            return params
        }

        private fun addSlotParams(pageClient: String, params: ArrayMap<String, String>, slot: ClientPageVO, essayId: String?) {
            params["position"] = slot.position.toString()
            val lastId = slot.getLastShowId(pageClient)
            if (!lastId.isNullOrBlank()) params["lastId"] = lastId
            if (!essayId.isNullOrBlank()) params["essayId"] = essayId
            params["thirdPartyType"] = "3"
        }

        private fun fetchAdList(params: Map<String, String>): Flowable<List<AdInfoBean>> =
                ForumApi.Factory.getApi().getAdvertDetailList(params)
                        .flatMap(AdResultUnwrapper)
                        .onErrorResumeNext(AdEmptyFallback)
    }
}
