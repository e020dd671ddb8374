package com.ralrarix.motorfans.business.ad

import com.google.gson.JsonElement
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import osp.leobert.android.pandora.rv.DataSet

/**
 * The answer handler of a paged list that AdListPresenter.loadData merges with the page's ads. An
 * answer without ads comes as usual (onSuccess(data, ext) / onSuccess(data)); an answer with ads
 * is first turned into list rows by onWashData, the ads are put in at their positions, and the
 * merged rows come to dataWashFinished instead.
 */
abstract class AdNextPageRetrofitSubscriber<T> : CommonRetrofitSubscriber<T>() {

    /** The page's rows (content and ads merged), the raw content, the ads and the answer's ext. */
    abstract fun dataWashFinished(
        dataList: MutableList<DataSet.Data<*, *>>,
        data: T?,
        adList: List<AdInfoBean>?,
        ext: JsonElement?
    )

    /** Turns the content into list rows (null: nothing to show). */
    abstract fun onWashData(t: T): MutableList<DataSet.Data<*, *>>?

    override fun onSuccess(data: T?) {
    }
}
