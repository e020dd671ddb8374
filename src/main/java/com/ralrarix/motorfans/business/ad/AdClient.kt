package com.ralrarix.motorfans.business.ad

import android.content.Context
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.business.ad.config.PageClient
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.business.bean.ClientPageVO
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil
import com.ralrarix.motorfans.home.WebActivityStarter
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.zenderen.android.util.ApplicationContext
import com.zenderen.android.util.GsonUtil
import com.zenderen.android.util.TimeUtil
import java.io.File

/**
 * The app's ad rules: which ad slots a page has (the stored ad config), whether ads are off today,
 * whether a splash ad may follow a return from the background, and where a tapped ad leads.
 */
class AdClient private constructor() {

    private val configDao: IAdConfigDao = AdConfigDaoImpl()

    /** The stored ad slots of the page (its ClientPageVO rows), or null when it has none. */
    fun getCurrentAdList(@PageClient pageClient: String, page: Int?, limit: Int?): List<ClientPageVO>? =
        configDao.queryAll()?.get(pageClient)

    /**
     * True on the day the user earned "no ads today" by watching a rewarded video (the time is kept
     * under "sk_ad_tt").
     */
    fun isSkipThirdAd(): Boolean {
        val rewarded = SharePrefrenceUtil.getInstance().read(KEY_AD_FREE_TIME, 0L) ?: 0L
        return rewarded > 0 && TimeUtil.isSameDay(rewarded, System.currentTimeMillis())
    }

    /** True when the app came back from the background less than AD_MIN_BACKGROUND_MS ago. */
    fun isAdMinTime(): Boolean {
        val background = MyApplication.backGroundTime
        return background > 0 && System.currentTimeMillis() - background in 0 until AD_MIN_BACKGROUND_MS
    }

    companion object {
        private const val KEY_AD_FREE_TIME = "sk_ad_tt"
        private const val AD_CONFIG_DIR = "ad_config"

        /** A stay in the background shorter than this (ms) brings no splash ad. */
        const val AD_MIN_BACKGROUND_MS = 30 * 1000L

        private val instance = AdClient()

        @JvmStatic
        fun getInstance(): AdClient = instance

        /**
         * The ad config of a page kept as a file (files/ad_config/<pageClient>.json): the ad image
         * urls for each count of ads already shown that day, keyed by that count as text. Null
         * when there is no such file or it can't be read.
         */
        @JvmStatic
        fun getAdConfigListFromFile(@PageClient pageClient: String): Map<String, List<String>>? {
            val context = ApplicationContext.getApplicationContext() ?: return null
            val file = File(File(context.filesDir, AD_CONFIG_DIR), "$pageClient.json")
            if (!file.isFile) return null
            return try {
                GsonUtil.fromJson<Map<String, List<String>>>(file.readText(),
                        object : TypeToken<Map<String, List<String>>>() {}.type)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Opens what a tapped ad links to: a web address in the app's web page, an app path
         * (e.g. "/mall/detail?id=1") through the router with its query values as extras.
         * Nothing happens without a link.
         */
        @JvmStatic
        fun adJump(context: Context?, adInfoBean: AdInfoBean?) {
            val link = adInfoBean?.linkUrl
            if (context == null || link.isNullOrBlank()) return
            val uri = Uri.parse(link)
            val scheme = uri.scheme?.lowercase()
            if (scheme == "http" || scheme == "https") {
                WebActivityStarter.startNormal(context, link, "")
                return
            }
            val path = uri.path ?: return
            val request = DefaultUriRequest(context, path).putField("originUrl", link)
            for (name in uri.queryParameterNames) {
                request.putExtra(name, uri.getQueryParameter(name))
            }
            request.start()
        }
    }
}
