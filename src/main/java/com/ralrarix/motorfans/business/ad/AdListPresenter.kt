package com.ralrarix.motorfans.business.ad

import androidx.collection.ArrayMap
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.business.ad.config.PageClient
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.business.bean.ClientPageVO
import com.ralrarix.motorfans.util.LocationManager
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

/**
 * The ads of a page (its client page id): which slots the stored ad config gives the page, one
 * request per slot to the server, merged into one list.
 */
class AdListPresenter(@PageClient private val pageClient: String) {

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
