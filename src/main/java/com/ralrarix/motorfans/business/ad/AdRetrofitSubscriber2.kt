package com.ralrarix.motorfans.business.ad

import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.zenderen.android.constant.C
import com.zenderen.android.http.Result
import osp.leobert.android.pandora.rv.DataSet

/**
 * The answer handler that AdListPresenter2.loadData merges with the page's ads: an answer without
 * ads comes as usual; a successful answer with ads is turned into rows by onWashData and comes,
 * with the ads put in, to dataWashFinished.
 */
abstract class AdRetrofitSubscriber2<T> : CommonRetrofitSubscriber<T>() {

    /** True for a successful answer with content: only those are merged with ads. */
    open fun needWashData(result: Result<T>?): Boolean =
        result != null && C.http.HTTP_SUCCESS_STR == result.code && result.value != null

    abstract fun onWashData(t: T?): MutableList<DataSet.Data<*, *>>?

    abstract fun dataWashFinished(dataList: MutableList<DataSet.Data<*, *>>, adList: List<AdInfoBean>)
}
