/*
 * Handles exposure tracking and clicks for the four-slot mall banner row. expAdList passes each
 * non-null slot ad to exposeAd, which reports it once and then sets the ad's own shown flag, so
 * later rebinds of the row send no repeat reports. onSingleAdClick hands the clicked ad to
 * AdClient.adJump.
 */
package com.ralrarix.motorfans.modules.mall.vh

import android.content.Context
import com.ralrarix.motorfans.AdTrack
import com.ralrarix.motorfans.business.ad.AdClient
import com.ralrarix.motorfans.business.bean.AdInfoBean

interface MallFourLineBannerItemInteract {
    fun onSingleAdClick(activity: Context?, position: Int, data: AdInfoBean?)
    fun expAdList(vo: MallFourLineBannerVO2)

    class Impl : MallFourLineBannerItemInteract {
        fun exposeAd(data: AdInfoBean) {
            if (!data.isHasShow) {
                data.isHasShow = true
                AdTrack.trackAdInfoExp(data)
            }
        }

        override fun expAdList(vo: MallFourLineBannerVO2) {
            vo.firstAd?.let { exposeAd(it) }
            vo.secondAd?.let { exposeAd(it) }
            vo.thirdAd?.let { exposeAd(it) }
            vo.fourthAd?.let { exposeAd(it) }
        }

        override fun onSingleAdClick(activity: Context?, position: Int, data: AdInfoBean?) {
            // A null context or a null ad ends the click without navigating.
            if (activity == null) return
            data ?: return
            AdClient.adJump(activity, data)
        }

    }
}
