/*
 * Adapts a Retrofit result subscriber so that a list response can be merged with ad entries before
 * the subclass receives it. A caller may pass a merge function and an ad list through
 * onNextWithAd. The two-argument onSuccess then runs preDataTransformed, dataTransform and
 * handleAdMerge, in that order. When the merged result is a mutable list, cacheHandler is asked to
 * sync third-party ads, and afterAllDataTransformed waits for its callback; any other result goes
 * to afterAllDataTransformed at once. Common fixes the transformed type to a list and performs the
 * merge.
 */
package com.ralrarix.motorfans.business.ad

import com.zenderen.android.http.Result
import com.zenderen.android.log.L
import com.google.gson.JsonElement
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import osp.leobert.android.pandora.rv.DataSet

/**
 * 配合广告所改造
 */
abstract class ListResultRetrofitSubscriber<T, Transformed>(
        val cacheHandler: ICheckThirdAdSync
) : CommonRetrofitSubscriber<T>() {

    /**
     * Merge state for one result: set by onNextWithAd and reset in processResult's finally block
     * once a success has been processed.
     */
    private var adMergeHandler: ((MutableList<DataSet.Data<*, *>>?, List<AdInfoBean>?) -> MutableList<DataSet.Data<*, *>>?)? = null
    private var adList: List<AdInfoBean>? = null

    /**
     * Stores the merge function and ads before dispatching the result, because processResult reads
     * them from fields rather than from its parameters.
     */
    internal fun onNextWithAd(adMergeHandler: ((MutableList<DataSet.Data<*, *>>?, List<AdInfoBean>?) -> MutableList<DataSet.Data<*, *>>?), result: Result<T>, ad: List<AdInfoBean>?) {
        this.adMergeHandler = adMergeHandler
        this.adList = ad
        onNext(result)
    }

    /**
     * 用 onSuccess(data: T?, ext: JsonElement?) 处理
     */
    final override fun onSuccess(data: T?) {
        // Only logs; data delivered here is dropped.
        L.d("ComposeAdRetrofitSubscriber", "never use this onSuccess(data:T)")
    }

    final override fun onSuccess(data: T?, ext: JsonElement?) {
        // The base handling runs first, then the ad-aware pipeline with the ads stored by
        // onNextWithAd, which are null if none were given.
        super.onSuccess(data, ext)
        processResult(data, ext, adList)
    }

    private fun processResult(data: T?, ext: JsonElement?, ad: List<AdInfoBean>?) {
        try {
            preDataTransformed(data, ext, ad)

            val transformed: Transformed?
            transformed = handleAdMerge(adMergeHandler, dataTransform(data, ext), ad)

            // Generic types are erased, so this cast succeeds for any MutableList whatever its
            // element type; non-list results skip the ad sync.
            val listData = transformed as? MutableList<DataSet.Data<*, *>>
            if (listData != null) {
                // The callback captures transformed as a local, so clearing the fields in finally
                // does not affect it even if onLoadComplete fires later; the list passed to
                // onLoadComplete is not forwarded.
                cacheHandler.checkThirdAdSync(listData, object : LoadThirdAdListener {
                    override fun onLoadComplete(list: MutableList<DataSet.Data<*, *>>) {
                        afterAllDataTransformed(transformed, data, ext)
                    }
                })
            } else
                afterAllDataTransformed(transformed, data, ext)
        } finally {
            adMergeHandler = null
            adList = null
        }
    }

    /**
     * The default returns transformed unchanged; only overrides such as Common apply
     * adMergeHandler.
     */
    open fun handleAdMerge(adMergeHandler: ((MutableList<DataSet.Data<*, *>>?, List<AdInfoBean>?) -> MutableList<DataSet.Data<*, *>>?)?, transformed: Transformed?, ad: List<AdInfoBean>?): Transformed? {
        return transformed
    }

    abstract fun preDataTransformed(data: T?, ext: JsonElement?, ad: List<AdInfoBean>?)

    abstract fun dataTransform(data: T?, ext: JsonElement?): Transformed?

    abstract fun afterAllDataTransformed(transformed: Transformed?, data: T?, ext: JsonElement?)

    abstract class Common<T>(
            cacheHandler: ICheckThirdAdSync
    ) : ListResultRetrofitSubscriber<T, MutableList<DataSet.Data<*, *>>>(cacheHandler) {
        override fun handleAdMerge(adMergeHandler: ((MutableList<DataSet.Data<*, *>>?, List<AdInfoBean>?) -> MutableList<DataSet.Data<*, *>>?)?, transformed: MutableList<DataSet.Data<*, *>>?, ad: List<AdInfoBean>?): MutableList<DataSet.Data<*, *>>? {
            // Merges only when both a handler and an ad list exist; for example, onSuccess without
            // a prior onNextWithAd leaves both null, so the list passes through unchanged.
            return if (adMergeHandler != null && ad != null)
                adMergeHandler.invoke(transformed, ad)
            else transformed
        }
    }

    companion object {
        /**
         * Wraps a Common subscriber together with a merge function in a
         * ListComposeAdRetrofitSubscriber.
         */
        fun <T> newListCallback(adMergeHandler: ((MutableList<DataSet.Data<*, *>>?, List<AdInfoBean>?) -> MutableList<DataSet.Data<*, *>>?), subscriber: Common<T>): ListComposeAdRetrofitSubscriber<T, MutableList<DataSet.Data<*, *>>> {
            return ListComposeAdRetrofitSubscriber(subscriber,adMergeHandler)
        }
    }

}
