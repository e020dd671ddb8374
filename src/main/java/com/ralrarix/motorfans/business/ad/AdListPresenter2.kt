/*
 * Requests feed ads for one page client, zips them with the page's own network result, and splices
 * the ads into the caller's washed item list. getAdFlow builds one request per ad slot entry from
 * AdClient, each with shared location and page params plus slot-specific ones, and zips them into
 * one list. bindRecyclerView installs exposure tracking that reads the bound DataSet, and
 * onDestroy releases it. loadData falls back to the plain network call when there is no page
 * client or no slot.
 */
package com.ralrarix.motorfans.business.ad

import android.util.Pair
import androidx.annotation.IntRange
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.http.Result
import com.zenderen.android.http.RxSchedulers
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.business.ad.config.PageClient
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.business.bean.ClientPageVO
import com.ralrarix.motorfans.data.advertisement.AdActionPresenter
import com.ralrarix.motorfans.data.advertisement.AdExposureCtr
import com.ralrarix.motorfans.data.advertisement.CtrExposureBridge
import com.ralrarix.motorfans.data.advertisement.IBaseCtrEvent
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl
import com.ralrarix.motorfans.util.LocationManager
import strings.StringUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import osp.leobert.android.pandora.rv.DataSet
import lazyinit.LazyFactory

/**
 *
 *desc:
 * 1. 与  Recyclerview 绑定广告上报，销毁；
 * 2. 广告相关请求
 * 3. 数据合并
 *
 */
class AdListPresenter2(@PageClient private val pageClient: String) {

  /**
   * Built on first use, which happens in bindRecyclerView; the bridge returns null until a dataSet
   * is bound or when no positions are given.
   */
  private val ctrBridgeLazy = LazyFactory.lazy {
    object : CtrExposureBridge {
      override fun getExposureData(
        actionPresenter: AdActionPresenter,
        posList: List<Int>
      ): List<IBaseCtrEvent>? {
        return if (posList.isNullOrEmpty() || dataSet == null) {
          null
        } else {
          val list = arrayListOf<IBaseCtrEvent>()
          posList.forEach {
            // Negative positions and positions at or past the item count are skipped; a null data
            // set counts as -1, so every position is skipped.
            if (it >= 0 && (dataSet?.count ?: -1) > it) {
              var data = dataSet?.getItem(it)
              var bean = if (data is DyMiniMomentVoImpl) data.adInfoBean else null
              // 每次曝光只上报一次
              bean = if (bean?.isHasShow == true) null else bean
              bean?.run {
                // Marking the bean as shown before adding its event keeps later reports for the
                // same bean from adding it again.
                bean.saveThisShow()
                list.add(AdExposureCtr(bean.ctrContentList))
              }
            }
          }
          list
        }
      }
    }
  }

  private fun getCtrBridge(): CtrExposureBridge {
    return ctrBridgeLazy.value
  }


  private var actionPresenter: AdActionPresenter? = null

  private var dataSet: DataSet? = null

  /**
   * 特殊请求参数
   * */
  private fun buildParams(
    @PageClient pageClient: String,
    provinceName: String? = null,
    cityName: String? = null,
    @IntRange(from = 1) page: Int? = null,
    limit: Int? = null
  ): ArrayMap<String, String> {
    val params = ArrayMap<String, String>()
    // Without a usable province, both province and city come from the cached location; with one,
    // the city is added only when non-null.
    if (null == provinceName || StringUtils.isBlank(provinceName)) {
      val cityCache = LocationManager.getInstance().locationCache
      params.put("provinceName", cityCache.province)
      params.put("cityName", cityCache.cityName)
    } else {
      params.put("provinceName", provinceName)
      cityName?.let { params.put("cityName", it) }
    }

    params.put("clientPage", pageClient)
    // page and limit are sent only when given.
    page?.run { params.put("page", page.toString()) }
    limit?.run { params.put("limit", limit.toString()) }

    return params
  }

  /**
   * Non-success codes and request errors both end as an empty list, so each request emits a list
   * and the zip never fails on an ad error.
   */
  private fun fetchAdList(param: Map<String, String>): Flowable<List<AdInfoBean>> {
    return ForumApi.Factory.getApi()
      .getAdvertDetailList(param)
      .flatMap(AdResultUnwrapper)
      .onErrorResumeNext(AdEmptyFallback)
  }


  /**
   *
   * 整合
   * */
  private fun zipRequests(requestList: ArrayList<Flowable<List<AdInfoBean>>>): Flowable<List<AdInfoBean>>? {
    // No requests yields null, which callers treat as no ads; one request is returned as is;
    // several are zipped, so the result waits for every request.
    return when (requestList.size) {
      0 -> null
      1 -> requestList[0]
      else -> Flowable.zipIterable(requestList, AdListMerger, false, Flowable.bufferSize())
    }
  }


  /**
   * Adds slot-specific params and returns true in every path, so getAdFlow adds a request for each
   * slot.
   */
  private fun addPageParams(@PageClient pageClient: String, params: ArrayMap<String, String>,clientPageVO: ClientPageVO,essayId:String? = null):Boolean{
    params["position"] = clientPageVO.position.toString()
    // lastId is sent only when non-null and not blank.
    val lastId = clientPageVO.getLastShowId(pageClient)
    lastId?.run {
      if (!StringUtils.isBlank(lastId)) {
        params["lastId"] = this
      }
    }

    // 话题id
    if (essayId != null && !StringUtils.isBlank(essayId)){
      params["essayId"] = essayId
    }

    // 第三方广告参数
    params["thirdPartyType"] = "3"
    return true
  }

  fun getAdFlow(
    @PageClient pageClient: String,
    @IntRange(from = 1) page: Int? = null,
    limit: Int? = null,
    provinceName: String? = null,
    cityName: String?=null,
    // 额外参数
    essayId: String?=null
  ): Flowable<List<AdInfoBean>>? {
    // Each entry describes one ad slot for this page; no entries means no ad request and a null
    // flow.
    val list = AdClient.getInstance().getCurrentAdList(pageClient, page, limit)
    if (list.isNullOrEmpty()) {
      return null
    }
    val param: ArrayMap<String, String> =
      buildParams(pageClient, provinceName, cityName, page, limit)

    val requestList = arrayListOf<Flowable<List<AdInfoBean>>>()

    list.forEach {
      // 广告每项的参数组装
      val params = ArrayMap<String, String>(param);
      // 拆包，区分出refreshCount
      params["refreshCount"] = it.refreshCount

      // 沉浸式刷新额外参数，独立出来
      if (addPageParams(pageClient, params, it,essayId)) {

        // add request
        requestList.add(fetchAdList(params).subscribeOn(Schedulers.io()))
      }

    }

    return if (requestList.isNotEmpty()) zipRequests(requestList) else null
  }

  fun insertAd(
    dataList: MutableList<DataSet.Data<*, *>>?,
    adList: List<AdInfoBean>
  ): MutableList<DataSet.Data<*, *>>? {
    // A null or empty content list is returned unchanged, so ads are not inserted into an empty
    // list.
    if (dataList.isNullOrEmpty()) return dataList

    adList
      .sortedBy {it.position}
      .forEachIndexed { index, bean ->
        val momentVoImplForAd = DyMiniMomentVoImpl()
        momentVoImplForAd.type = "tt_ad"
        momentVoImplForAd.adInfoBean = bean
        // position is 1-based and counts content items only; adding index offsets the ads inserted
        // before it. Example: positions 3 and 5 go to indices 2 and then 5+1-1=5, so the second ad
        // follows four content items. Out-of-range results go to the end or front.
        val position = bean.position + index - 1
        when {
          position >= dataList.size -> dataList.add(momentVoImplForAd)
          position < 0 -> dataList.add(0, momentVoImplForAd)
          else -> dataList.add(position, momentVoImplForAd)
        }
      }

    return dataList
  }

  fun bindRecyclerView(recyclerView: RecyclerView, dataSet: DataSet) {
    // Only the first call takes effect; later calls with another RecyclerView or DataSet are
    // ignored.
    if (actionPresenter == null) {

      actionPresenter = AdActionPresenter()

      // Set before attaching so the bridge can read it from the first exposure report.
      this.dataSet = dataSet

      actionPresenter?.attachRecyclerView(recyclerView, this.getCtrBridge())

    }
  }

  fun onDestroy() {
    actionPresenter?.onDestroy()
  }

  /**
   * 思考一下，这个ad 挂在这里，是否合理？
   * */
  fun <T> loadData(
    originalFlow: Flowable<Result<T>>,
    callBack: AdRetrofitSubscriber2<T>,
    page: Int? = null,
    limit: Int? = null,
    provinceName: String? = null,
    cityName: String? = null
  ): Disposable {
    // Without a page client no ads are requested and the original flow goes straight to the
    // callback.
    if (StringUtils.isBlank(pageClient)) {
      return originalFlow
        .compose(RxSchedulers.applyFlowableIo())
        .subscribeWith(callBack)
    }
    val merge =
      getAdFlow(pageClient, page, limit, provinceName, cityName)
        ?: return originalFlow
          .compose(RxSchedulers.applyFlowableIo())
          .subscribeWith(callBack)

    // zip emits only when both the content result and the merged ads have emitted, pairing them
    // one to one.
    return Flowable.zip(
      originalFlow.subscribeOn(Schedulers.io()),
      merge,
      AdResultPairer<T>()
    )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith(
        object : DisposableSubscriber<Pair<Result<T>, List<AdInfoBean>>>() {
          override fun onComplete() {
            callBack.onComplete()
          }

          override fun onError(t: Throwable?) {
            callBack.onError(t)
          }

          override fun onNext(t: Pair<Result<T>, List<AdInfoBean>>) {
            val adInfoBeans = t.second
            if (adInfoBeans.isNullOrEmpty()) {
              callBack.onNext(t.first)
            } else {
              // When ads are present and the result needs washing, it goes through washing and
              // insertion and is delivered via dataWashFinished; otherwise it goes to onNext.
              if (callBack.needWashData(t.first)) {
                // A null washed list makes insertAd return null, and then neither dataWashFinished
                // nor onNext is called for this emission.
                val averageList = callBack.onWashData(t.first.value)
                insertAd(averageList, adInfoBeans)?.run {
                  callBack.dataWashFinished(this, adInfoBeans)
                }
              } else {
                callBack.onNext(t.first)
              }
            }
          }

        }
      )
  }


}
