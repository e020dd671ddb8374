/*
 * Subscriber for a zipped stream of content-result and ad-list pairs; it forwards completion and
 * errors unchanged and routes each pair to the wrapped list subscriber.
 */
package com.ralrarix.motorfans.business.ad

import android.util.Pair
import com.zenderen.android.http.Result
import com.ralrarix.motorfans.business.bean.AdInfoBean
import io.reactivex.subscribers.DisposableSubscriber
import osp.leobert.android.pandora.rv.DataSet

/**
 *
 *desc:
 * 合并 net（通用结果） ad(list) 的 subscriber
 */
class ListComposeAdRetrofitSubscriber<T, Transformed>(
  val subscriber: ListResultRetrofitSubscriber<T, Transformed>,
  private val adMergeHandler: (MutableList<DataSet.Data<*, *>>?, List<AdInfoBean>?) -> MutableList<DataSet.Data<*, *>>?
) :
  DisposableSubscriber<Any>() {

  override fun onComplete() {
    subscriber.onComplete()
  }

  override fun onError(t: Throwable?) {
    subscriber.onError(t)
  }

  override fun onNext(t: Any) {
    // Items arrive typed as Any, so each is cast to Pair; any other type throws a
    // ClassCastException here.
    this.onNext((t as Pair<Result<T>, List<AdInfoBean>>))
  }

  open fun onNext(t: Pair<Result<T>, List<AdInfoBean>>) {
    val adInfoBeans = t.second
    // With no ads the plain result goes to onNext; otherwise the merge handler is passed along for
    // the wrapped subscriber to apply.
    if (adInfoBeans.isNullOrEmpty()) {
      subscriber.onNext(t.first)
    } else {
      subscriber.onNextWithAd(
        adMergeHandler,
        t.first,
        adInfoBeans
      )
    }
  }
}
