package com.ralrarix.motorfans.business.ad.vh

import android.content.Context
import com.ralrarix.motorfans.business.ad.AdClient
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.data.advertisement.AdActionPresenter
import com.ralrarix.motorfans.data.advertisement.AdClickCtr
import com.ralrarix.motorfans.data.advertisement.AdExposureCtr

/**
 * What a banner of ads does when a slide shows or is tapped.
 */
interface AdBannerListItemInteract {

    /** The slide of the ad came into view. */
    fun onBannerShown(context: Context?, vo: AdBannerListVO2, adInfoBean: AdInfoBean)

    /** The slide of the ad was tapped. */
    fun onBannerClicked(context: Context?, vo: AdBannerListVO2, adInfoBean: AdInfoBean)

    /** Logs each ad's first showing (exposure) and its taps (click), and opens what a tapped ad links to. */
    open class Impl : AdBannerListItemInteract {
        private val presenter = AdActionPresenter()

        override fun onBannerShown(context: Context?, vo: AdBannerListVO2, adInfoBean: AdInfoBean) {
            if (adInfoBean.isHasShow) return
            adInfoBean.saveThisShow()
            presenter.immediatelyUpload(AdExposureCtr(adInfoBean.ctrContentList))
        }

        override fun onBannerClicked(context: Context?, vo: AdBannerListVO2, adInfoBean: AdInfoBean) {
            presenter.immediatelyUpload(AdClickCtr(adInfoBean.ctrContentList.toMutableList()))
            AdClient.adJump(context, adInfoBean)
        }
    }
}
