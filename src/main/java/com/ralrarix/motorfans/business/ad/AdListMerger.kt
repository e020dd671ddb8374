/*
 * Zip combiner that concatenates each source's ad list, in source order, into one list; each
 * element must be a List.
 */
package com.ralrarix.motorfans.business.ad

import com.ralrarix.motorfans.business.bean.AdInfoBean
import io.reactivex.functions.Function

object AdListMerger : Function<Array<Any>, List<AdInfoBean>> {
  override fun apply(t: Array<Any>): List<AdInfoBean> {
    val list = ArrayList<AdInfoBean>()
    t.forEach {
      list.addAll(it as List<AdInfoBean>)
    }
    return list
  }
}
